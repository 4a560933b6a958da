/*
 * Converts an LDT 3.1 lab data file into the import model. process reads the file with Ldt31Reader
 * in relaxed mode, keeps the records in ldt3Saetze and walks them. Lab header records fill one
 * shared LabimLaborObjekt, and each Befund record becomes one LabimBefundObjekt.
 * mapSatzlistToLB820x fills a report from the sender, patient, body measures, pregnancy and report
 * information, then passes materials and the result report to per-section methods that create
 * LabimBefundLabortestObjekt entries. Texts and attachments become LabimLDTAnhangDateiObjekt
 * instances in the import object's temp folder, so process must store labordatenImportObjekt
 * before any other method runs.
 */
package com.dalmeto.laborimport.format.ldt;

import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimAdresseObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundAnforderObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGNRObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBAntibiogrammObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBKeimObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBWirkstoffObejkt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundMaterialObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundZusatzlicheWerteHL7Objekt;
import com.dalmeto.laborimport.model.befund.LabimLBAntibiogrammErgebnisObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBTestLBObjektTumorObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBTestLBTransMutterschaftsvorObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBZytoHpvBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTAnhangDateiObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTFehler;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.enums.LabimFeldtabelleLDT31Enum;
import com.dalmeto.laborimport.model.enums.LabimGebuehrenordnungEnum;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import libldt31.Ldt31Reader;
import libldt31.LdtConstants;
import libldt31.model.enums.Benachrichtigungsgrund;
import libldt31.model.enums.Betriebsstaettenstatus;
import libldt31.model.enums.E169_HPVHRTestergbnis;
import libldt31.model.enums.NachkontrollGrund;
import libldt31.model.klassen.ErgebnisStatusErweitert;
import libldt31.model.klassen.GrenzwertindikatorErweitert;
import libldt31.model.klassen.HpvBefund;
import libldt31.model.klassen.KatalogReferenz;
import libldt31.model.klassen.TestMitBezeichner;
import libldt31.model.klassen.TestMitGeraet;
import libldt31.model.objekte.Anhang;
import libldt31.model.objekte.Anschrift;
import libldt31.model.objekte.Antibiogramm;
import libldt31.model.objekte.Arztidentifikation;
import libldt31.model.objekte.Bak;
import libldt31.model.objekte.Befundinformationen;
import libldt31.model.objekte.Betriebsstaette;
import libldt31.model.objekte.Blutgruppenzugehoerigkeit;
import libldt31.model.objekte.FehlermeldungAufmerksamkeit;
import libldt31.model.objekte.Fliesstext;
import libldt31.model.objekte.Koerperkenngroessen;
import libldt31.model.objekte.Kopfdaten;
import libldt31.model.objekte.KrebsfrueherkennungZervixKarzinom;
import libldt31.model.objekte.Laborergebnisbericht;
import libldt31.model.objekte.Laborkennung;
import libldt31.model.objekte.Material;
import libldt31.model.objekte.Mutterschaft;
import libldt31.model.objekte.Namenskennung;
import libldt31.model.objekte.Normalwert;
import libldt31.model.objekte.Organisation;
import libldt31.model.objekte.Patient;
import libldt31.model.objekte.Schwangerschaft;
import libldt31.model.objekte.SonstigeUntersuchungsergebnisse;
import libldt31.model.objekte.Timestamp;
import libldt31.model.objekte.Tumor;
import libldt31.model.objekte.Untersuchungsabrechnung;
import libldt31.model.objekte.UntersuchungsergebnisKlinischeChemie;
import libldt31.model.objekte.UntersuchungsergebnisKrebsfrueherkennungZervixKarzinom;
import libldt31.model.objekte.UntersuchungsergebnisMikrobiologie;
import libldt31.model.objekte.UntersuchungsergebnisZytologie;
import libldt31.model.saetze.Befund;
import libldt31.model.saetze.LaborDatenpaketHeader;
import libldt31.model.saetze.PraxisDatenpaketHeader;
import libldt31.model.saetze.Satz;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The labordatenImportObjekt field and helpers such as emptyIfNull, isNullOrEmpty,
 * lbTestElementNewWithString and addDateiForBase64StringToAnhang come from LabimLDT3XProcessor.
 * The only state this class adds is the record list of the most recent read.
 */
public class LabimLDT31Processor extends LabimLDT3XProcessor
{
	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

	/**
	 * Holds the records returned by the reader for the current process call. It is replaced on
	 * every call and is then read by importLDT3DataToObjekts.
	 */
	private List<Satz> ldt3Saetze;

	/**
	 * Copies only the codes of the chlamydia and gonorrhoea findings. If a finding or its code is
	 * null, the matching field on the test is not touched, so an earlier value on the test would
	 * stay.
	 */
	private static void addAndereVirenBakterien(final UntersuchungsergebnisZytologie ue, final LabimBefundLabortestObjekt lbtest)
	{
		// anderen Viren und Bakterien

		if (ue.getChlamydien() != null && ue.getChlamydien().getCode() != null) {
			lbtest.setChlamydien(ue.getChlamydien().getCode());
		}
		if (ue.getNeisseriaGonorrhoeae() != null && ue.getNeisseriaGonorrhoeae().getCode() != null) {
			lbtest.setNeisseriaGonorrhoeae(ue.getNeisseriaGonorrhoeae().getCode());
		}
	}


	/**
	 * Builds the lookup from each field identifier of the LDT 3.1 field table enum to all field
	 * names of that entry. If two enum entries share an identifier, HashMap.put keeps only the one
	 * that comes later in values().
	 */
	@Override
	protected HashMap<String, String[]> csvFeldList()
	{
		final HashMap<String, String[]> csvContent = new HashMap<>();
		for (final LabimFeldtabelleLDT31Enum feldEintrag : LabimFeldtabelleLDT31Enum.values()) {
			csvContent.put(feldEintrag.getFeldkennung(), feldEintrag.getAlleFelder());
		}

		return csvContent;
	}

	/**
	 * The import object must be stored in the field before any reading happens, because attachment
	 * parsing reads its temp folder and errors are added to it. The method returns the same object
	 * it was given, now filled with reports or with an error.
	 */
	@Override
	public LabimLabordatenImportObjekt process(final LabimLabordatenImportObjekt labordatenImportObjekt) throws IOException
	{
		LOG.info("LDT31 einlesen");
		this.labordatenImportObjekt = labordatenImportObjekt;

		final Path src = labordatenImportObjekt.getFile().toPath();

		// Relaxed mode is passed to the reader. Whatever the reader cannot parse under that mode
		// is not checked again here.
		final Ldt31Reader reader = new Ldt31Reader(LdtConstants.Mode.RELAXED);
		ldt3Saetze = reader.read(src);
		// A null or empty record list adds a single error text and skips the import, so the
		// returned object then holds no reports from this file.
		if (ldt3Saetze == null || ldt3Saetze.isEmpty()) {
			labordatenImportObjekt.addFehler("keine Satz Objekte vorhanden");
		} else {
			importLDT3DataToObjekts();
		}

		// Logs the version held by the import object. This method does not set that version.
		LOG.info("LDT {} Datei eingelesen", labordatenImportObjekt.getLdtVersion());
		return labordatenImportObjekt;
	}

	/**
	 * Creates one LabimLaborObjekt before the loop and passes that same instance to every report.
	 * A later lab header record changes this same object, so reports that were added earlier also
	 * show the later lab data. The record types are compared with getClass equality, so a subclass
	 * of a record type does not match any branch.
	 */
	private void importLDT3DataToObjekts()
	{
		LabimLaborObjekt aktuellesLabor = new LabimLaborObjekt();
		/* loop Befunde / Laborergebnisse */
		for (Satz aktuellerBefundDatenSatz : emptyIfNull(ldt3Saetze))
		{
			// Laborkopfdaten

			if (aktuellerBefundDatenSatz.getClass() == LaborDatenpaketHeader.class)
			{
				final LaborDatenpaketHeader header = (LaborDatenpaketHeader) aktuellerBefundDatenSatz;

				if (header.getLaborkennung() != null)
				{
					final Laborkennung lk = header.getLaborkennung();

					aktuellesLabor.setLaborstandortID8324(lk.getLaborStandortId());
					// StringUtils.join returns null for a null list. Two catalog URLs become one
					// string with a newline between them.
					aktuellesLabor.setUrlKataloge7352(StringUtils.join(lk.getKatalogUrl(), "\n"));

					if (lk.getLaborbezeichnung() != null)
					{
						aktuellesLabor.setLaborName8320(lk.getLaborbezeichnung().getOrganisationFirma());

						if (lk.getLaborbezeichnung().getAnschriftArbeitsstelle() != null)
						{
							// Only the first workplace address of the lab name is mapped. Any
							// further addresses are ignored.
							final Anschrift anschrift = lk.getLaborbezeichnung().getAnschriftArbeitsstelle().get(0);

							LabimAdresseObjekt adr = new LabimAdresseObjekt();

							adr.setOrt(anschrift.getOrt()).setHausnummer(anschrift.getHausnummer()).setStrasse(anschrift.getStrasse())
									.setPlz(anschrift.getPlz())
									.setPostfach(anschrift.getPostfach())
									.setLand(anschrift.getWohnsitzlaendercode());

							aktuellesLabor.setAdresse(adr);
						}
					}

					if (lk.getLaborart() != null)
					{
						aktuellesLabor.setLaborart7266(lk.getLaborart().getCode());
						// The lab type's enum name is stored as Fachrichtung here. The
						// Betriebsstaette block below runs later and replaces it whenever that
						// block is present.
						aktuellesLabor.setFachrichtung7268(lk.getLaborart().name());
					}
				}

				if (header.getBetriebsstaette() != null)
				{
					final Betriebsstaette bs = header.getBetriebsstaette();

					aktuellesLabor.setBsnr0201(bs.getBsnr());
					aktuellesLabor.setBsnrBezeichnung0203(bs.getBsnrBezeichnung());

					final List<String> bsEnums = new ArrayList<>();
					for (Betriebsstaettenstatus s : emptyIfNull(bs.getStatus()))
					{
						bsEnums.add(s.name());
					}
					// Status names are joined with newlines. An empty or null status list gives
					// "", which still replaces the value set from the lab type above.
					aktuellesLabor.setFachrichtung7268(StringUtils.join(bsEnums, "\n"));

					if (bs.getOrganisation() != null)
					{
						final Organisation orga = bs.getOrganisation();

						// The organisation's company name and address run after the Laborkennung
						// block, so they override the name and address taken from the lab name.
						aktuellesLabor.setLaborName8320(orga.getOrganisationFirma());

						if (orga.getAnschriftArbeitsstelle() != null)
						{
							final Anschrift anschrift = orga.getAnschriftArbeitsstelle().get(0);

							LabimAdresseObjekt adr = new LabimAdresseObjekt();

							adr.setOrt(anschrift.getOrt());
							adr.setHausnummer(anschrift.getHausnummer());
							adr.setStrasse(anschrift.getStrasse());
							adr.setPlz(anschrift.getPlz());
							adr.setPostfach(anschrift.getPostfach());
							adr.setLand(anschrift.getWohnsitzlaendercode());

							aktuellesLabor.setAdresse(adr);
						}
					}
				}

				if (header.getKopfdaten() != null)
				{
					final Kopfdaten kd = header.getKopfdaten();

					if (kd.getSendendesSystem() != null)
					{
						aktuellesLabor.setKbvPruefnummer0101(kd.getSendendesSystem().getKvbPruefnummer());
						aktuellesLabor.setKundenNummer8312(kd.getSendendesSystem().getEmpfaengerId());

						if (kd.getSendendesSystem().getVersion() != null) {
							aktuellesLabor.setSatzVersion9212(kd.getSendendesSystem().getVersion().getCode());
						}
					}
				}
			}

			// LB820-Analyse starten
			if (aktuellerBefundDatenSatz.getClass() == Befund.class)
			{
				final Befund bef = (Befund) aktuellerBefundDatenSatz;

				LabimBefundObjekt neu820X = new LabimBefundObjekt();
				// Stamps the report with the current time when the import runs. The lab's own
				// receipt time is set separately, inside mapSatzlistToLB820x.
				neu820X.setEingangsdatumTomedo(new Date());

				// mapSatzlistToLB820x returns the object it was given, so reassigning the variable
				// keeps the same instance.
				neu820X = mapSatzlistToLB820x(neu820X, bef);

				// The raw data, billing scheme and billing type are set after mapping, so nothing
				// inside the mapping can override them.
				neu820X.setRohDaten(changeRohdatenFormat(bef.getRohDaten()));
				neu820X.setGebuehrenordnung(LabimGebuehrenordnungEnum.LABIM_GEBUEHRENORDNUNG_ENUM_LDT31);
				neu820X.setAbrechnungstyp("LDT3");

				// write LB820X to labordatenImportObjekt
				neu820X.setLabor(aktuellesLabor);
				labordatenImportObjekt.addBefund(neu820X);
			}

			if (aktuellerBefundDatenSatz.getClass() == PraxisDatenpaketHeader.class)
			{
				// A practice data packet header is only logged and produces no report.
				LOG.error("Fehler beim Verarbeiten des Datensatzes, dies Ist ein Praxis-Datenpaket-Header Satz8230  und kein Befund: \n");
			}
		}

	}

	/**
	 * Builds an attachment in the import object's temp folder. Base64 lines are joined with
	 * newlines before they are handed to the decoding helper, and plain text lines are joined with
	 * newlines as additional information. A null text yields null. The steps match
	 * parseLabimLDTAnhangObjektFromFliesstext.
	 */
	protected LabimLDTAnhangDateiObjekt parseLDTAnhangFromFliesstext(final Fliesstext ft)
	{
		if (ft != null)
		{
			final LabimLDTAnhangDateiObjekt neuerAnhang = new LabimLDTAnhangDateiObjekt(labordatenImportObjekt.getTempFolderForFiles());

			if (ft.getBase64text() != null)
			{
				addDateiForBase64StringToAnhang(labordatenImportObjekt, StringUtils.join(ft.getBase64text(), "\n"), neuerAnhang);
			}

			if (ft.getText() != null) {
				neuerAnhang.setZusaetzlicheInformationen(StringUtils.join(ft.getText(), "\n"));
			}

			return neuerAnhang;
		}
		return null;
	}

	/**
	 * Fills the report section by section. The sender, patient, body measures, pregnancy,
	 * maternity and report information each sit in their own try/catch, so a failure keeps the
	 * fields set before it and the next section still runs. Materials and results are handled
	 * outside any try, so an exception there leaves this method.
	 */
	protected LabimBefundObjekt mapSatzlistToLB820x(final LabimBefundObjekt neu820X, final Befund aktuellerBefundDatenSatz)
    {
		LOG.debug("importiere LDT31 mapped Data");
		try
		{
			if (aktuellerBefundDatenSatz.getBefundinformationen() != null) {
				// The order id is taken as the request ident first. The report information block
				// later replaces it when an order number value is present.
				neu820X.setAnforderungsident(aktuellerBefundDatenSatz.getBefundinformationen().getOrderId());
			}

			addFliesstextListAnhangToLB820X(neu820X, aktuellerBefundDatenSatz.getText());

			addAnhaengeToLB820X(neu820X, aktuellerBefundDatenSatz.getAnhang());

		} catch (Exception e) {
			LOG.error("Fehler beim Verarbeiten des Obj_Befund: \n", e);
		}

        try
        {
			if (aktuellerBefundDatenSatz.getSenderIdentification() != null)
			{
				Arztidentifikation arztidentifikation = aktuellerBefundDatenSatz.getSenderIdentification().getArztidentifikation();
				List<String> lanrs = new ArrayList<>();
				if (arztidentifikation != null && arztidentifikation.getLanr() != null)
				{
					// lanrs starts as an empty list, so a missing doctor identification adds no
					// requesters. Each LANR adds its own requester, and a repeated LANR adds a
					// repeated entry.
					lanrs = arztidentifikation.getLanr();
				}

				if (!lanrs.isEmpty())
				{
					for (String lanr : lanrs)
					{
						neu820X.addAnforderer(new LabimBefundAnforderObjekt(lanr));
					}
				}

				final Betriebsstaette betriebsstaette = aktuellerBefundDatenSatz.getSenderIdentification().getPermanentEstablishment();
				if (betriebsstaette != null && betriebsstaette.getBsnr() != null)
				{
					neu820X.setPraxisBSNR(betriebsstaette.getBsnr());
				}

			}
        }
        catch (Exception e)
		{
           LOG.error("Fehler beim Verarbeiten des Obj_0022_Einsenderidendifikation : \n", e);
        }


		// Patientendaten

		final Patient p = aktuellerBefundDatenSatz.getPatient();

		if (p != null)
        {
            try
            {
                if (p.getPerson() != null)
                {
                    // Several first names are joined with single spaces, so ["Anna", "Maria"]
                    // becomes "Anna Maria".
                    neu820X.getPatient().setVorname(StringUtils.join(p.getPerson().getVorname(), " "));
                    neu820X.getPatient().setName(p.getPerson().getNachname());

                    // person
                    if (p.getPerson().getGeschlecht() != null) {
						neu820X.getPatient().setGeschlechtStr(p.getPerson().getGeschlecht().getCode());
					}

                   neu820X.getPatient().setTitel(p.getPerson().getTitel())
                   .setNamenszusatz(p.getPerson().getNamenszusatz())
                   .setVorsatzwort3120(p.getPerson().getVorsatzwort());

                    if (p.getPerson().getGeburtsdatum() != null) {
                        neu820X.getPatient().setGeburtsdatum(p.getPerson().getGeburtsdatum().toDate());
                    }
                }

				// Patient number and insurance numbers are set even when the record has no person
				// block.
				neu820X.getPatient().setPatientenNummer(p.getPatientNumber())
				.setVersichertennummer(p.getVersichertennummer())
                .setVersichertenID(p.getVersichertenId());

            } catch (Exception e) {
            	LOG.error("Fehler beim Verarbeiten der Patientendaten: \n", e);
			}
		}

		final Koerperkenngroessen kg = aktuellerBefundDatenSatz.getKoerperkenngroessen();

        if (kg != null)
        {
            try
            {
                // 3623
                if (kg.getGewicht() != null && kg.getGewicht().getValue() != null
						&& !isNullOrEmpty(kg.getGewicht().getValue().toString()) && !isNullOrEmpty(kg.getGewicht().getEinheit()))
                {
					neu820X.setGewicht(kg.getGewicht().getValue().toString() + " " + kg.getGewicht().getEinheit());
                }

                // 3622
				final Koerperkenngroessen.Messwert groesse = kg.getGroesse();
				if (groesse != null && groesse.getValue() != null && !isNullOrEmpty(groesse.getValue().toString())
						&& !isNullOrEmpty(groesse.getEinheit()))
                {
					neu820X.setGroesse(groesse.getValue().toString() + " " + groesse.getEinheit());
                }
            }
            catch (Exception e) {
				// Of all the sections here, only a failure in body measures is also added as an
				// error to the import object. The other sections only log.
				labordatenImportObjekt.addFehler(e, " Körperkenngrößen einlesen");
				LOG.error("Fehler beim Verarbeiten der Körperkenngrößen: \n", e);
            }
        }

		final Schwangerschaft ss = aktuellerBefundDatenSatz.getSchwangerschaft();
        if (ss != null)
        {
            try
            {
                // 3618
				neu820X.setSchwangerschaftsdauer(ss.getSchwangerschaftsdauer());

				if (ss.getEntbindungstermin() != null) {
                    neu820X.setErrechneterEntbindungstermin(ss.getEntbindungstermin().toDate());
				}

				if (ss.getErsterTagLetzterZyklus() != null) {
                    neu820X.setErsterTagZyklus(ss.getErsterTagLetzterZyklus().toDate());
                }
            } catch (Exception e) {
                LOG.error("Fehler beim Verarbeiten der Schwangerschaftsangaben: \n", e);
            }
        }

		final Mutterschaft ms = aktuellerBefundDatenSatz.getMutterschaft();
		if (ms != null)
		{
			try
			{
				neu820X.setAnzahlGeburten(ms.getAnzahlGeburten())
						.setAnzahlKinder(ms.getAnzahlKinder())
						.setAnzahlSchwangerschaften(ms.getAnzahlSchwangerschaften());
			}
			catch (Exception e) {
				LOG.error("Fehler beim Verarbeiten der Mutterschaftsangaben: \n", e);
			}
		}

		final Befundinformationen bi = aktuellerBefundDatenSatz.getBefundinformationen();
        if (bi != null)
        {
            try
            {
                // order Nummer
                if (bi.getOrderNumber() != null)
                {
                	if (bi.getOrderNumber().getValue() != null) {
                 	   neu820X.setAnforderungsident(bi.getOrderNumber().getValue());
                	}
                	if (bi.getOrderNumber().getTimestampAuftragseingang() != null) {
                		neu820X.setEingangsdatumLabor(makeDatefromDateObject(bi.getOrderNumber().getTimestampAuftragseingang()));
                	} else if (bi.getOrderNumber().getOrderRequestTimestamp() != null){
                		neu820X.setEingangsdatumLabor(makeDatefromDateObject(bi.getOrderNumber().getOrderRequestTimestamp()));
                	}
                }

                // Zeitpunkt Auftragseingang
                if (bi.getTimestampAuftragseingang() != null) {
                	neu820X.setEingangsdatumLabor(makeDatefromDateObject(bi.getTimestampAuftragseingang()));
                } else if (bi.getOrderRequestTimestamp() != null){
                	neu820X.setEingangsdatumLabor(makeDatefromDateObject(bi.getOrderRequestTimestamp()));
                }

                // Bestätigungs- und Virusvariantendiagnostik an die Befundinformationen anhängen
        		String befund = "";
				if (!isNullOrEmpty(neu820X.getBefundinformationen()))
				{
					befund = neu820X.getBefundinformationen();
				}

				if (bi.getBestaedigungsdiagnostik() != null)
                {
					befund = befund + bi.getBestaedigungsdiagnostik().toString();
                }

				if (bi.getVirusvariantendiagnostik() != null)
                {
					befund = befund + bi.getVirusvariantendiagnostik().toString();
                }

				if (!isNullOrEmpty(befund))
				{
					neu820X.setBefundinformationen(befund);
				}

                // inhalt 9219 wird gemapped auf HL7 Version
                if (bi.getCoronaGUID() != null)
                {
                    final LabimBefundZusatzlicheWerteHL7Objekt zusatzHl7 = new LabimBefundZusatzlicheWerteHL7Objekt();
                    zusatzHl7.setVersionID(bi.getCoronaGUID());
                    neu820X.setZusaetzlichWerteHL7(zusatzHl7);
                }

                if (bi.getOrderId() != null) {
                    neu820X.setAuftragsnummerLabor(bi.getOrderId());
                }

				// Befundart
				if (bi.getType() != null) {
					neu820X.setBefundart(bi.getType().getCode());
				}

				// 3631
				neu820X.setAusnahmeindikation(StringUtils.join(bi.getKnappschaftskennziffer(), ";"));

                // Berichtsdatum
                if (bi.getTimestampBefunderstellung() != null && bi.getTimestampBefunderstellung().getDatum() != null)
                {
                	final Date berichtsdatum = bi.getTimestampBefunderstellung().getDatum().toDate();
                    if (berichtsdatum != null)
                    {
                    	neu820X.setBerichtsDatum(berichtsdatum);

                        // evtl. Berichtszeit
						if (bi.getTimestampBefunderstellung().getUhrzeit() != null) {
                            neu820X.setBerichtsZeit(bi.getTimestampBefunderstellung().getUhrzeit().toString());
                        }
                    }
                }

				// Texts and attachments of the report information go to the report. Each
				// notification becomes an LDT error entry on the report.
				addFliesstextListAnhangToLB820X(neu820X, bi.getZusaetzlicheInformationen());

				addAnhaengeToLB820X(neu820X, bi.getAnhang());

				addFehlerListToLB820X(neu820X, bi.getFehlermeldungAufmerksamkeit());

            }
            catch (Exception e) {
                LOG.error("Fehler beim Verarbeiten der Befundinformationen: \n", e);
            }
        }

		addMaterialToBefund(neu820X, aktuellerBefundDatenSatz.getMaterial());

		addErgebnisseToBefund(neu820X, aktuellerBefundDatenSatz.getLaborergebnisbericht());

		return neu820X;
    }

	/**
	 * Creates one material per entry, in input order. Each material's texts, attachments and
	 * notification are added to the report rather than to the material.
	 */
	protected void addMaterialToBefund(final LabimBefundObjekt neu820X, final List<Material> mats)
	{
		for (final Material m : emptyIfNull(mats))
		{
			final LabimBefundMaterialObjekt neuesMaterial = new LabimBefundMaterialObjekt();

			neuesMaterial.setProbengefaessIdent(m.getProbengefaessIdent());
			neuesMaterial.setProbenmaterialIdent(m.getProbenmaterialIdent());						// 8460
			neuesMaterial.setProbenmaterialIndex(m.getProbenmaterialIndex());						// 8461
			neuesMaterial.setProbenmaterialBezeichnung(m.getProbenmaterialBezeichnung());			// 8463
			neuesMaterial.setProbenmaterialSpezifikation(m.getProbenmaterialSpezifikation());		// 8426
			neuesMaterial.setProbenmaterialLokalisation(m.getLokalisationProbenmaterial());			// 8462

            if (m.getMaterialart() != null) {
			    neuesMaterial.setMaterialArt(m.getMaterialart().getCode());							// 8407
            }

			// Organic material takes precedence over inorganic material. With neither present the
			// field becomes "" rather than null.
			String organischAnorganisch = "";													// 8406
			if (m.getOrganischesMaterial() != null)
			{
				organischAnorganisch = m.getOrganischesMaterial().name();
			} else if (m.getAnorganischesMaterial() != null)
			{
				organischAnorganisch = m.getAnorganischesMaterial().getValue().name();
			}
			neuesMaterial.setOrganischAnorganisch(organischAnorganisch);


			// 7397 und 7257
			if (m.getMedikamenteneinnahme() != null)
			{
				// Only the trade names of the medications are kept, joined with newlines.
				final List<String> medikamenteList = new ArrayList<>();
				for (final Material.Medikamenteneinnahme medik : m.getMedikamenteneinnahme())
				{
					medikamenteList.add(medik.getMedication().getHandelsname());
				}
				neuesMaterial.setMedikamenteWaehrendEntnahme(StringUtils.join(medikamenteList, "\n"));
			}

			/* 7371 */
			neuesMaterial.setNahrungsaufnahme(StringUtils.join(m.getNahrungsaufnahmeZeitpunktMaterialentnahme(), "\n"));

			/* 8480 Menge, Sammelzeit*/
			if (m.getMenge() != null && m.getMenge().length() > 0)
			{
				String s = m.getMenge();
				if (m.getEinheit() != null && m.getEinheit().length() > 0)
				{
					s += " " + m.getEinheit();
				}
				if (m.getSammelzeit() != null && m.getSammelzeit().length() > 0)
				{
					s += "; " + m.getSammelzeit();
				}
				if (s.length() > 0)
				{
					neuesMaterial.setMaterialMenge(s);
				}
			}

			/* Feld 8403 */
			if (m.getTimestampMaterialabnahmeEntnahme() != null) {
				// Only the date of the sampling timestamp is kept. Its time part is dropped.
				neuesMaterial.setMaterialAbnahme(m.getTimestampMaterialabnahmeEntnahme().getDatum().toDate());
			}

			addFliesstextListAnhangToLB820X(neu820X, m.getZusaetzlicheInformationen());

			addAnhaengeToLB820X(neu820X, m.getAnhang());

			addFehlerToLB820X(neu820X, m.getFehlermeldungAufmerksamkeit());

			neu820X.addMaterialObjekt(neuesMaterial);
		}
	}

	/**
	 * A null notification yields null from the parser, so nothing is added to the report.
	 */
	protected void addFehlerToLB820X(final LabimBefundObjekt neu820X, final FehlermeldungAufmerksamkeit f)
	{
		final LabimLDTFehler ldtf = parseLDTFehlerFromFehlermeldung(neu820X, f);

		if (ldtf != null) {
			neu820X.addLdtFehler(ldtf);
		}
	}

	/**
	 * Builds an error from a notification, and as a side effect adds the notification's texts and
	 * attachments to the report. The returned object is not null whenever the input is not null,
	 * even if nothing was set on it.
	 */
	protected LabimLDTFehler parseLDTFehlerFromFehlermeldung(final LabimBefundObjekt neu820X, final FehlermeldungAufmerksamkeit f)
	{
		if (f != null)
		{
			final LabimLDTFehler ldtFehler = new LabimLDTFehler();

			if (f.getBenachrichtigungsgrund() != null)
			{
				try
				{
					String fehler = "";
					String code = "";

					// Every reason name is followed by a newline, but the code comes from the
					// first reason only. Reasons R1 (code "1") and R2 (code "5") give the text
					// "R1\nR2\n" and code 1. When no reasons exist or the code is not numeric,
					// parseInt throws. Code, text and type then all stay unset, because they are
					// set after the parse.
					for (final Benachrichtigungsgrund bg : f.getBenachrichtigungsgrund())
					{
						fehler += bg.name() + "\n";
						if (code.isEmpty()) {
							code = bg.getCode();
						}
					}
					// Fehlercode int
					ldtFehler.setCode(Integer.parseInt(code));
					ldtFehler.setText(fehler);
					ldtFehler.setArt("Hinweis/Fehler Labor");
				} catch (NumberFormatException e)
				{
					LOG.warn("Ungültige Angabe für Fehler-Benachrichtigungsgrund.", e);
				}
			}

			if (f.getTimestamp() != null) {
				// Only the date of the notification timestamp is kept.
				ldtFehler.setErstellt(f.getTimestamp().getDatum().toDate());
			}

			for (final Fliesstext ft : emptyIfNull(f.getText()))
			{
				final LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromFliesstext(ft);
				if (neuerAnhang != null) {
					neu820X.addAnhang(neuerAnhang);
				}
			}

			for (final Anhang a : emptyIfNull(f.getAnhang()))
			{
				final LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromAnhang(a);
				if (neuerAnhang != null) {
					neu820X.addAnhang(neuerAnhang);
				}
			}

			return ldtFehler;
		}
		return null;
	}

	/**
	 * Maps the attachment's metadata and external document ids, which are joined with ";". Unlike
	 * the free-text paths, the Base64 lines and the text lines are joined with no separator. A
	 * null attachment yields null.
	 */
	protected LabimLDTAnhangDateiObjekt parseLDTAnhangFromAnhang(final Anhang a)
	{
		if (a != null)
		{
			final LabimLDTAnhangDateiObjekt neuerAnhang = new LabimLDTAnhangDateiObjekt(labordatenImportObjekt.getTempFolderForFiles());
			neuerAnhang.setDokumententyp(a.getDokumentTyp());
			neuerAnhang.setDateiformat(a.getDateiformat());

			if (a.getKennzeichnungFremdbefund() != null) {
				neuerAnhang.setFremdbefund(a.getKennzeichnungFremdbefund().toString());
			}

			neuerAnhang.setVerweisAufDatei(a.getDateiVerweis());
			neuerAnhang.setDateicodierung(a.getDateicodierung());
			neuerAnhang.setBeschreibung(a.getBeschreibung());

			neuerAnhang.setOriginaldokumentPfad(a.getOriginaldokumentPfad());
			neuerAnhang.setLangzeitArchivPfad(a.getLangzeitArchivierungPfad());

			neuerAnhang.setExterneDokID(StringUtils.join(a.getExterneDokumentIds(), ";"));
			// add BS64 file to Anhang
			if (a.getBase64Anlage() != null)
			{
				addDateiForBase64StringToAnhang(labordatenImportObjekt, StringUtils.join(a.getBase64Anlage().getBase64text(), ""), neuerAnhang);
				neuerAnhang.setZusaetzlicheInformationen(StringUtils.join(a.getBase64Anlage().getText(), ""));
			}
			return neuerAnhang;
		}
		return null;
	}

	/**
	 * Each attachment is parsed anew and added to the report, so the same Base64 content given to
	 * several targets is decoded once per target.
	 */
	protected void addAnhaengeToLB820X(final LabimBefundObjekt neu820X, final List<Anhang> anhaengeToAdd)
	{
		for (final Anhang a : emptyIfNull(anhaengeToAdd))
		{
			final LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromAnhang(a);

			if (neuerAnhang != null) {
				neu820X.addAnhang(neuerAnhang);
			}
		}
	}

	/**
	 * Texts and attachments of the result report go to the report first. The report's creation
	 * time is used only when the report information gave no report date. The result sections then
	 * run in a fixed order: clinical chemistry, microbiology, cancer screening cytology, cytology,
	 * transfusion and maternity, other results, tumour.
	 */
	private void addErgebnisseToBefund(final LabimBefundObjekt neu820X, final Laborergebnisbericht le)
	{
		if (le == null) {
			return;
		}

		addFliesstextListAnhangToLB820X(neu820X, le.getText());

		addAnhaengeToLB820X(neu820X, le.getAnhang());

		if (neu820X.getBerichtsDatum() == null && le.getTimestampErstellungLaborergebnisbericht() != null
				&& le.getTimestampErstellungLaborergebnisbericht().getDatum() != null)
		{
			final Date berichtsdatum = le.getTimestampErstellungLaborergebnisbericht().getDatum().toDate();
			neu820X.setBerichtsDatum(berichtsdatum);

			// evtl. Berichtszeit
			if (le.getTimestampErstellungLaborergebnisbericht().getUhrzeit() != null)
			{
				neu820X.setBerichtsZeit(le.getTimestampErstellungLaborergebnisbericht().getUhrzeit().toString());
			}
		}

		addUEKlinischeChemie(neu820X, le.getKlinischeChemie());

		addUEMikrobiologie(neu820X, le.getMikrobiologie());

		addUEZytologieKrebsvorsorge(neu820X, le.getZytologieKrebsvorsorge());

		addUEZytologie(neu820X, le.getZytologie());

		addTransfusionMutterschaftsvorsorge(neu820X, le.getTransfusionsmedizinMutterschaftsvorsorge());

		addSonstigeUntersuchungsergebnisse(neu820X, le.getUeSonstigeUntersuchungsergebnisse());

		addTumor(neu820X, le.getTumor());
	}


	/**
	 * Creates one test per result value across the three nesting levels. Data at the result level,
	 * such as ident, method, texts, attachments and billing, is copied into every test. One result
	 * with two display groups of two values each therefore gives four tests, each with its own
	 * parsed attachments and billing numbers.
	 */
	private void addUEKlinischeChemie(final LabimBefundObjekt neu820X, final List<UntersuchungsergebnisKlinischeChemie> ues)
	{
		for (final UntersuchungsergebnisKlinischeChemie ue : emptyIfNull(ues))
		{
			for (final UntersuchungsergebnisKlinischeChemie.DarstellungErgebniswerteErweitert dee : emptyIfNull(ue.getDarstellungErgebniswerte()))
			{
				for (final UntersuchungsergebnisKlinischeChemie.ErgebnisWert ew : emptyIfNull(dee.getErgebnisWert()))
				{
					final LabimBefundLabortestObjekt t = new LabimBefundLabortestObjekt();
					t.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisKlinischeChemie");
					t.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

					if (ue.getTestIdent() != null)
					{
						final TestMitGeraet testMitGeraet = ue.getTestIdent();

						// spezielles Handling für HPV-Test
						if (!isNullOrEmpty(testMitGeraet.getValue()) && testMitGeraet.getValue().toLowerCase().startsWith("hpv")) {

								final LabimLBZytoHpvBefundObjekt zytoHpvBefund = new LabimLBZytoHpvBefundObjekt();

								if (!isNullOrEmpty(testMitGeraet.getValue())) {
									zytoHpvBefund.setGetesteteHPVTypen_8410(testMitGeraet.getValue());
								}
								if (!isNullOrEmpty(testMitGeraet.getTestbezeichnung())) {
									zytoHpvBefund.setTestbezeichnung_8411(testMitGeraet.getTestbezeichnung());
								}
								if (ue.getErgebniStatusMitTestmethode() != null && !isNullOrEmpty(ue.getErgebniStatusMitTestmethode().getTestMethoden())) {
									zytoHpvBefund.setProduktName_7302(StringUtils.join(ue.getErgebniStatusMitTestmethode().getTestMethoden(), ","));
								}
								// 169
								if (!isNullOrEmpty(ew.getValue())) {
									zytoHpvBefund.setTestergebnisWert(ew.getValue());

									// The value is looked up as an HPV-HR result code. The result
									// name is stored only when the lookup gives a non-empty
									// string.
									final String e169 = E169_HPVHRTestergbnis.nameForCode(ew.getValue());
									if (!isNullOrEmpty(e169)) {
										zytoHpvBefund.setTestergebnisString(e169);
									}
								}

								t.addLbZytoHpvBefund(zytoHpvBefund);
						}

						if (ue.getTestIdent().getErgebnisStatus() != null && ue.getTestIdent().getErgebnisStatus().getCode() != null) {
							t.setTeststatus(ue.getTestIdent().getErgebnisStatus().getCode());
						}

						t.setTestbezeichnung(ue.getTestIdent().getTestbezeichnung()); // 8411
						t.setTestident(ue.getTestIdent().getValue()); // 8410

						if (ue.getErgebniStatusMitTestmethode() != null && !isNullOrEmpty(ue.getErgebniStatusMitTestmethode().getTestMethoden()))
						{
							t.getLdtMaterial().setTestmethode(StringUtils.join(ue.getErgebniStatusMitTestmethode().getTestMethoden(), "\n")); // 3661
						}
						t.getLdtMaterial().setTestgeraetUID(ue.getTestIdent().getTestGeraetUid()); // 3663
					}

					// KatalogID anforderbareLeistungen
					if (ue.getAnforderbareLeistungenKatalogId() != null)
					{
						// Ident and name are recorded as elements before addKatalogreferenz runs,
						// so they hold the values from before the analysis id is appended. An
						// ident "GLU" with analysis id "123" records "GLU", and the test ident
						// then becomes "GLU, 123".
						if (!ue.getAnforderbareLeistungenKatalogId().getAnalysenId().isEmpty()) {
							this.lbTestElementNewWithString("KlinischeChemie_TestIdent", t.getTestident(), 1, "8410",
									t.getTestident(), t);
							this.lbTestElementNewWithString("KlinischeChemie_TestBezeichnung_8411", t.getTestbezeichnung(),
									1, "8411", t.getTestbezeichnung(), t);
							addKatalogreferenz(ue.getAnforderbareLeistungenKatalogId(), t);
						}
					}

					// Ergebnis
					try
					{
						// isParsable accepts plain, decimal and negative numbers such as "5.2" and "-1".
						// Anything else, e.g. "" or "< 5", is kept as a string only.
						if (NumberUtils.isParsable(ew.getValue())) {
							t.setErgebniswert(Float.parseFloat(ew.getValue()));
						} else {
							LOG.debug("Ergebniswert '" + ew.getValue());
						}
					} catch (final NumberFormatException e)
					{
						LOG.warn("Ergebniswert '" + ew.getValue() + "' nicht mehr als Float", e);
					}
					// The raw string is always stored, so a value such as "< 5" remains available
					// as text even though no numeric value was set above.
					t.setErgebniswertAsString(ew.getValue());

					if (ew.getErgebnistext() != null) {
						t.setErgebnisTexte(StringUtils.join(ew.getErgebnistext().getText(), "\n"));
					}

					t.setEinheit(ew.getEinheit());
					addNormwertObjectToTest(t, ew.getNormalValue());

					if (dee.getTestbezogeneHinweise() != null) {
						t.setTestbezogeneHinweise(StringUtils.join(dee.getTestbezogeneHinweise().getText(), "\n"));
					}

					// The result text has already been set from the same text above, so this call
					// only adds it as an attachment and does not change the result text.
					addFliesstextAnhangToLBTest(t, ew.getErgebnistext());

					// fliesstexte hinzuzufügen
					addFliesstextlistAnhangToLBTest(t, ue.getZusaetzlicheInformationen());

					// Anhang hinzufügen
					addAnhaengeToLBTest(t, ue.getAnhang());

					// Abrechnungsdaten
					addAbrechnung(t, ue.getUntersuchungsabrechnung());

					neu820X.addLabortestObjekt(t);
				}
			}
		}
	}

	/**
	 * Adds the text as an attachment. The test's result text is filled from the attachment only
	 * while it is still empty, so the first text with content wins. A null text or null test adds
	 * nothing.
	 */
	protected void addFliesstextAnhangToLBTest(final LabimBefundLabortestObjekt lbtest, final Fliesstext ft)
	{
		final LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromFliesstext(ft);
		if (neuerAnhang != null && lbtest != null)
		{
			lbtest.addAnhang(neuerAnhang);

			if (isNullOrEmpty(lbtest.getErgebnisTexte()) && !isNullOrEmpty(neuerAnhang.getZusaetzlicheInformationen()))
			{
				lbtest.setErgebnisTexte(neuerAnhang.getZusaetzlicheInformationen());
			}
		}
	}


	/**
	 * Creates one test per microbiology result. BAK results are added to the report as separate
	 * tests before this test is added, so they come before it.
	 */
	private void addUEMikrobiologie(final LabimBefundObjekt neu820X, final List<UntersuchungsergebnisMikrobiologie> ues)
	{
		for (final UntersuchungsergebnisMikrobiologie ue : emptyIfNull(ues))
		{
			final LabimBefundLabortestObjekt lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisMikrobiologie");
			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

			if (ue.getErgebnisStatus() != null && ue.getErgebnisStatus().getCode() != null) {
				lbtest.setTeststatus(ue.getErgebnisStatus().getCode());
			}

			addBak(neu820X, ue.getBak());

			String testIdent = "";
			String testBezeichner = "";

			// The name list is built from the same ident strings, with empty entries left out.
			// Idents ["A", "", "B"] give the ident "A, , B" and the name "A, B".
			if (!isNullOrEmpty(ue.getTestIdent())) {

                testIdent = StringUtils.join(ue.getTestIdent(), ", ");

                final List<String> bezeichner = new ArrayList<>();
                for (final String test : emptyIfNull(ue.getTestIdent())) {
                    if (!isNullOrEmpty(test)) {
                        bezeichner.add(test);
						}
					}
                if (!isNullOrEmpty(bezeichner)) {
					testBezeichner = StringUtils.join(bezeichner, ", ");
				}
			}
			// Catalog references can set or extend the ident and name first. The derived values
			// are used only when the fields are still empty afterwards. With idents ["A"] and a
			// catalog analysis id "X", the ident becomes "X" and "A" appears only in the recorded
			// element.
			if (!isNullOrEmpty(ue.getAnforderbareLeistungenKatalogId()))
			{
				if (!isNullOrEmpty(testIdent)) {
					lbTestElementNewWithString("Mikrobiologie_TestIdent_8410", testIdent, 1, lbtest);
				}
				if (!isNullOrEmpty(testBezeichner)) {
					lbTestElementNewWithString("Mikrobiologie_TestBezeichnung_8411", testBezeichner, 1, lbtest);
				}

				for (final KatalogReferenz katalogIdAnforderbareLeistungen : ue.getAnforderbareLeistungenKatalogId()) {
					addKatalogreferenz(katalogIdAnforderbareLeistungen, lbtest);
				}
			}

			// sollte 'TestIdent' noch nicht gefüllt sein, dann füge die deduzierten Daten hinzu
			if (isNullOrEmpty(lbtest.getTestident())) {
				lbtest.setTestident(testIdent);
			}
			if (isNullOrEmpty(lbtest.getTestbezeichnung())) {
				lbtest.setTestbezeichnung(testBezeichner);
			}

			lbtest.setAnforderungen(ue.getAnforderung());

			// Detection method codes and test methods are collected in parallel, one line per
			// entry, joined with newlines.
			if (ue.getNachweisverfahren() != null) {
				final List<String> nachweisverfahrenList = new ArrayList<>();
				final List<String> testmethodeList = new ArrayList<>();
				for (final UntersuchungsergebnisMikrobiologie.NachweisverfahrenErweitert nachweisverfahren : ue.getNachweisverfahren())
				{
					nachweisverfahrenList.add(nachweisverfahren.getValue().getCode());
					testmethodeList.add(nachweisverfahren.getTestmethode());
				}
				lbtest.setNachweisverfahren(StringUtils.join(nachweisverfahrenList, "\n"));
				lbtest.getLdtMaterial().setTestmethode(StringUtils.join(testmethodeList, "\n"));
			}

			// add keime to LBTest
			for (final UntersuchungsergebnisMikrobiologie.Keim keim : emptyIfNull(ue.getKeime()))
			{
				// Each germ copies its codes only when the code is present. Its hint and result
				// texts are also attached to the test, where they may fill an empty test result
				// text.
				final LabimBefundLBKeimObjekt lbkeim = new LabimBefundLBKeimObjekt();
				lbkeim.setKeimKuerzel(keim.getValue());
				lbkeim.setKeimName(keim.getKeimName());
				lbkeim.setArt(keim.getArt().name());
				if (keim.getErgebnisStatus() != null && keim.getErgebnisStatus().getCode() != null) {
					lbkeim.setErgebnisStatus(keim.getErgebnisStatus().getCode());
				}
				if (keim.getWachstum() != null && keim.getWachstum().getCode() != null) {
					lbkeim.setWachstum(keim.getWachstum().getCode());
				}
				lbkeim.setEinheitderMengenangabe(StringUtils.join(keim.getEinheit(), "\n"));
				lbkeim.setKeimOID(keim.getKeimOid());
				lbkeim.setKeimNummer(keim.getKeimNummer());
				lbkeim.setKeimID(keim.getKatalogId());
				lbkeim.setBezeichnungKatalog(keim.getKatalogBezeichnung());

				if (keim.getTestbezogeneHinweise() != null) {
					lbkeim.setTestbezogeneHinweiseText(StringUtils.join(keim.getTestbezogeneHinweise().getText(), "\n"));
				}
				if (keim.getErgebnistext() != null) {
					lbkeim.setErgebnisText(StringUtils.join(keim.getErgebnistext().getText(), "\n"));
				}

				addFliesstextAnhangToLBTest(lbtest, keim.getTestbezogeneHinweise());
				addFliesstextAnhangToLBTest(lbtest, keim.getErgebnistext());

				lbtest.addKeime(lbkeim);
			}

			// add antibiogramme
			for (final UntersuchungsergebnisMikrobiologie.ResistenzMethodeErweitert resistenz : emptyIfNull(ue.getResistenzMethode()))
			{
				final Antibiogramm ldtbio = resistenz.getAntibiogramm();

				if (ldtbio != null)
				{
					if (ldtbio.getErgebnistext() != null) {
						lbtest.setAntibiogrammErgebnistext(StringUtils.join(ldtbio.getErgebnistext().getText(), "\n"));
					}

					final LabimBefundLBAntibiogrammObjekt lbAntibiogramm = new LabimBefundLBAntibiogrammObjekt();
					lbtest.addAntibiogramme(lbAntibiogramm);

					if (resistenz.getValue() != null) {
						lbAntibiogramm.setResistenzmethode(resistenz.getValue().getCode());
					}

					// antibiogramme wirkstoffe übersetzen
					for (final Antibiogramm.WirkstoffIdent wid : emptyIfNull(ldtbio.getWirkstoffIdent()))
					{
						final LabimBefundLBWirkstoffObejkt lbwirk = new LabimBefundLBWirkstoffObejkt();
						lbAntibiogramm.addWirkstoff(lbwirk);
						lbwirk.setGenericNumber(StringUtils.join(wid.getWirkstoffGenericNummer(), "\n"));
						lbwirk.setKuerzel(wid.getValue());
						lbwirk.setName(StringUtils.join(wid.getWirkstoffname(), "\n"));

						for (final Antibiogramm.KeimIdentifizierung kid : emptyIfNull(wid.getKeimIdentifizierung()))
						{
							final LabimLBAntibiogrammErgebnisObjekt lbAntiErgebnis = new LabimLBAntibiogrammErgebnisObjekt();

							lbwirk.addAntibiogrammErgebnis(lbAntiErgebnis);

							lbAntiErgebnis.setKeimKuerzel(kid.getValue());
							lbAntiErgebnis.setBreakpoint(kid.getMhk());
							lbAntiErgebnis.setEinheit(kid.getMhkEinheit());

							List<Antibiogramm.ResistenzInterpretationErweitert> listResistenzInterpretationen = kid.getResistenzInterpretation();

							// Each interpretation is prefixed with a newline, so ["S", "R"] gives
							// "\nS\nR". An empty list gives "". Resistance sources are added only
							// when their code is non-empty.
							StringBuilder resistenzinterpret = new StringBuilder();
							StringBuilder resistenzNach = new StringBuilder();
							for (final Antibiogramm.ResistenzInterpretationErweitert re : emptyIfNull(listResistenzInterpretationen))
							{
								resistenzinterpret.append("\n").append(re.getValue());
								if(re.getResistenzNach() != null && !isNullOrEmpty(re.getResistenzNach().getCode())) {
									resistenzNach.append("\n").append(re.getResistenzNach().getCode());
								}
							}
							lbAntiErgebnis.setResistenzInterpretation(resistenzinterpret.toString());
							lbAntiErgebnis.setResistenzNach(resistenzNach.toString());
							if (kid.getSensitivitaet() != null && kid.getSensitivitaet().getCode() != null) {
								lbAntiErgebnis.setSensitivity(kid.getSensitivitaet().getCode());
							}
						}
					}
				}
			}

			addNormwertObjectToTest(lbtest, ue.getNormalValue());

			// Set after the germ loop, so a result-level text replaces any text that a germ
			// attachment had put in the test's result text.
			if (ue.getErgebnistext() != null) {
				lbtest.setErgebnisTexte(StringUtils.join(ue.getErgebnistext().getText(), "\n"));
			}

			// fliesstexte hinzuzufügen
			addFliesstextlistAnhangToLBTest(lbtest, ue.getZusaetzlicheInformationen());

			// Anhang hinzufügen
			addAnhaengeToLBTest(lbtest, ue.getAnhang());

			// Abrechnungsdaten
			addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

			neu820X.addLabortestObjekt(lbtest);
		}
	}


	/**
	 * Creates one test per screening result. The HPV, follow-up and Muster 39 data become named
	 * test elements on that test, and notifications go to the report.
	 */
	private void addUEZytologieKrebsvorsorge(final LabimBefundObjekt neu820X, final List<UntersuchungsergebnisKrebsfrueherkennungZervixKarzinom> ues)
	{
		for (final UntersuchungsergebnisKrebsfrueherkennungZervixKarzinom ue : emptyIfNull(ues))
		{
			final LabimBefundLabortestObjekt lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisZytologieKrebsvorsorge");
			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

			if (ue.getErgebnisStatus() != null && ue.getErgebnisStatus().getCode() != null) {
				lbtest.setTeststatus(ue.getErgebnisStatus().getCode());
			}

			if (ue.getTestIdent() != null)
			{
				lbtest.setTestbezeichnung(ue.getTestIdent().getTestbezeichnung()); // 8411
				lbtest.setTestident(ue.getTestIdent().getValue()); // 8410
				// The result string is the text-reference lines of the test ident joined with
				// newlines.
				lbtest.setErgebniswertAsString(StringUtils.join(ue.getTestIdent().getErgebnistextVerweis().getText(), "\n"));

				// Grenzwertindikator | Fehlermeldung
				StringBuilder grenzwert = new StringBuilder();
				for (final GrenzwertindikatorErweitert gwe : emptyIfNull(ue.getTestIdent().getGrenzwertindikator()))
				{
					if (grenzwert.length() > 0) {
						grenzwert.append("\n").append(gwe.getValue().toString());
					}
					else {
						grenzwert = new StringBuilder(gwe.getValue().toString());
					}

					// fehler hinzufügen
					addFehlerToLB820X(neu820X, gwe.getFehlermeldungAufmerksamkeit());
				}
				if (grenzwert.length() > 0) {lbtest.setGrenzwertindikator(grenzwert.toString());}
			}

			// 3250 Zellmaterial nicht verwertbar
			lbtest.setZellmaterialNichtVerwertbar(ue.getZellmaterialNichtVerwertbar());
			// 3306 7256 7257
			if (ue.getEndozervikaleZellen() != null && ue.getEndozervikaleZellen().getCode() != null) {
				lbtest.setEndozervikaleZellen(ue.getEndozervikaleZellen().getCode());
			}
			lbtest.setProliferationsgrad(ue.getProliferationsgrad());
			lbtest.setDoederleinflora(ue.getDoederleinflora());
			lbtest.setMischflora(ue.getMischflora());
			lbtest.setKokkenflora(ue.getKokkenflora());
			lbtest.setTrichomonaden(ue.getTrichomonaden());
			lbtest.setCandida(ue.getCandida());
			lbtest.setGardnerella(ue.getGardnerella());
			// Group and coding are combined as group followed by the coding in parentheses. Group
			// "G" with coding "C" gives "G(C)", and a coding alone gives "(C)".
			if (ue.getGruppe() != null || ue.getCodierungGruppe() != null) {
				lbtest.setGruppeZytologischeKrebsvorsorge(StringUtils.defaultString(ue.getGruppe())
						+ (ue.getCodierungGruppe() != null ? "(" + ue.getCodierungGruppe() + ")" : ""));
			}
			lbtest.setZytologischeKontrolle(ue.getZytologischeKontrolle());

			// 7282 Nachkontrollgrund
			if (ue.getNachkontrollGruende() != null)
			{
				final List<String> nachkontrollGruende = new ArrayList<>();
				for (final NachkontrollGrund grund : ue.getNachkontrollGruende())
				{
					// Null reasons and reasons without a code are skipped. The remaining codes are
					// joined with newlines.
					Optional.ofNullable(grund).map(NachkontrollGrund::getCode).ifPresent(nachkontrollGruende::add);
				}
				lbtest.setGrundNachkontrolle(StringUtils.join(nachkontrollGruende, "\n"));
			}

			if (ue.getErgebnistext() != null) {
				lbtest.setErgebnisTexte(StringUtils.join(ue.getErgebnistext().getText(), "\n"));
			}

			// Both the result code and the enum name are passed, so the element keeps the coded
			// and the readable form.
			if (ue.getHpvHrTestergebnis() != null && ue.getHpvHrTestergebnis().getValue() != null)
			{
				lbTestElementNewWithString("HPV-HR-Testergebnis",
						ue.getHpvHrTestergebnis().getValue().getCode(),
					169, "3316",
                    ue.getHpvHrTestergebnis().getValue().name(),
					lbtest);
			}

			if (ue.getHpvHrTestergebnis() != null && ue.getHpvHrTestergebnis().getHpvTyp16o18() != null)
			{
				lbTestElementNewWithString("HPV-Typ 16/18",
						ue.getHpvHrTestergebnis().getHpvTyp16o18().getCode(),
					11, "3317",
                    ue.getHpvHrTestergebnis().getHpvTyp16o18().name(),
					lbtest);
			}
			if (ue.getHpvTest() != null) {
				lbTestElementNewWithString("HPV-Test", ue.getHpvTest(),
					40, "3318",
					lbtest);
			}
			if (ue.getKoTest() != null) {
				lbTestElementNewWithString("Ko-Test", ue.getKoTest(),
					40, "3319",
					lbtest);
			}


			if (ue.getZeitraumSofort() != null) {
				lbTestElementNewWithString("Zeitraum sofort", ue.getZeitraumSofort(),
					11, "3320",
					lbtest);
			}

			if (ue.getZeitraumInMonaten() != null) {
				lbTestElementNewWithString("Zeitraum in Monaten", ue.getZeitraumInMonaten(),
					1,	"3321", ue.getZeitraumInMonaten(),
					lbtest);
			}

			if (ue.getAbklaerungskoloskopie() != null) {
				lbTestElementNewWithString("Abklärungskolposkopie", ue.getAbklaerungskoloskopie(),
					11, "7417",
					lbtest);
			}

			addFliesstextAnhangToLBTest(lbtest, ue.getErgebnistext());

			// 1345 KrebsfrueherkennungFrauen

			final KrebsfrueherkennungZervixKarzinom zervixKarz = ue.getKrebsfrueherkennungFrauen();

			if (zervixKarz != null) {
				addKrebsfrueherkennungZervixKarzinom(lbtest, zervixKarz);
			}

			// 8810
			addFehlerToLB820X(neu820X, ue.getFehlermeldungAufmerksamkeit());

			// These timestamps keep only their date. The other-results section keeps more detail
			// through addTimestampObjectAsTestElement.
			if (ue.getTimestampEingangserfassungMaterial() != null) {
				lbTestElementNewWithDatum("Eingangserfassung Material_8220", ue.getTimestampEingangserfassungMaterial().getDatum().toDate(), lbtest);
			}
			if (ue.getTimestampBeginnAnalytik() != null) {
				lbTestElementNewWithDatum("Beginn Analytik_8222", ue.getTimestampBeginnAnalytik().getDatum().toDate(), lbtest);
			}
			if (ue.getTimestampErgebniserstellung() != null) {
				lbTestElementNewWithDatum("Ergebniserstellung_8223", ue.getTimestampErgebniserstellung().getDatum().toDate(), lbtest);
			}
			if (ue.getTimestampQmErfassung() != null) {
				lbTestElementNewWithDatum("QM Erfassung_8224", ue.getTimestampQmErfassung().getDatum().toDate(), lbtest);
			}
			if (ue.getTimestampMessung() != null) {
				lbTestElementNewWithDatum("Messung_8225", ue.getTimestampMessung().getDatum().toDate(), lbtest);
			}

			// fliesstexte hinzuzufügen
			addFliesstextlistAnhangToLBTest(lbtest, ue.getZusaetzlicheInformationen());

			addAnhaengeToLBTest(lbtest, ue.getAnhang());

			// Namenskennung
			addNamenskennung(lbtest, ue.getNamenskennung());

			// Abrechnungsdaten
			addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

			// 7429 DRG-Hinweis
			this.lbTestElementNewWithString("DRG-Hinweis_7429", ue.getDrgHinweis(), 1, lbtest);

			// UntersuchungsErgebnisDurchAuftragslabor
			this.lbTestElementNewWithString("Untersuchungsergbenis durch Auftragslaboratorium_3473", ue.getUntersuchungsErgebnisDurchAuftragslaborErstellt(), 11, lbtest);

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Builds the name text from name, shorthand and status. Name "N", shorthand "K" and status S
	 * give "N (K)  - S", with two spaces because the shorthand part ends with a space. The
	 * attachment is added even when the text stays empty, but the element is added only for
	 * non-empty text.
	 */
	protected void addNamenskennung(final LabimBefundLabortestObjekt lbtest, final Namenskennung namenskennung)
	{
		if (namenskennung != null)
		{
			String kennung = "";

			if (!isNullOrEmpty(namenskennung.getName())) {
				kennung += namenskennung.getName();
			}

			if (!isNullOrEmpty(namenskennung.getShorthand())) {
				kennung += " (" + namenskennung.getShorthand() + ") ";
			}

			if (namenskennung.getStatus() != null && !isNullOrEmpty(namenskennung.getStatus().toString())) {
				kennung += " - " + namenskennung.getStatus().toString();
			}

			if (namenskennung.getAnhang() != null)
			{
				final List<Anhang> list = new ArrayList<>();
				list.add(namenskennung.getAnhang());
				addAnhaengeToLBTest(lbtest, list);
			}

			if (!isNullOrEmpty(kennung))
			{
				lbTestElementNewWithString("Namenskennung_0041", kennung, 1,
					lbtest);
			}
		}
	}

	/**
	 * Each attachment is parsed anew and added to the test. Null entries from the parser are
	 * skipped.
	 */
	protected void addAnhaengeToLBTest(final LabimBefundLabortestObjekt lbtest, final List<Anhang> anhaengeToAdd)
	{
		for (final Anhang a : emptyIfNull(anhaengeToAdd))
		{
			final LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromAnhang(a);

			if (neuerAnhang != null) {
				lbtest.addAnhang(neuerAnhang);
			}
		}
	}

	protected void addFliesstextlistAnhangToLBTest(final LabimBefundLabortestObjekt lbtest, final List<Fliesstext> infosToAdd)
	{
		for (final Fliesstext ft : emptyIfNull(infosToAdd))
			{
				addFliesstextAnhangToLBTest(lbtest, ft);
			}
	}

	/**
	 * Only attachments are created here. Unlike the test variant, no result text is filled.
	 */
	protected void addFliesstextListAnhangToLB820X(final LabimBefundObjekt neu820X, final List<Fliesstext> infosToAdd)
	{
		for (final Fliesstext ft : emptyIfNull(infosToAdd))
		{
			final LabimLDTAnhangDateiObjekt neuerAnhang = parseLabimLDTAnhangObjektFromFliesstext(ft);
			if (neuerAnhang != null) {
				neu820X.addAnhang(neuerAnhang);
			}
		}
	}

	private LabimLDTAnhangDateiObjekt parseLabimLDTAnhangObjektFromFliesstext(final Fliesstext ft)
	{
		if (ft != null)
		{
			final LabimLDTAnhangDateiObjekt neuerAnhang = new LabimLDTAnhangDateiObjekt(labordatenImportObjekt.getTempFolderForFiles());

			if (ft.getBase64text() != null)
			{
				addDateiForBase64StringToAnhang(labordatenImportObjekt, StringUtils.join(ft.getBase64text(), "\n"), neuerAnhang);
			}
			if (ft.getText() != null) {
				neuerAnhang.setZusaetzlicheInformationen(StringUtils.join(ft.getText(), "\n"));
			}

			return neuerAnhang;
		}
		return null;
	}

	/**
	 * Base64 content becomes an attachment on the report, and plain text is appended to the test's
	 * test hints. Hints "A" plus lines ["B", "C"] give "A\nB\nC". A null report or null test skips
	 * only its own part.
	 */
	protected void addFliesstextToTestOrFileToAnhang(final List<Fliesstext> fliesstexts, final LabimBefundObjekt lb820x, final LabimBefundLabortestObjekt testLBAnforderung)
	{
		for (final Fliesstext fliesstext : emptyIfNull(fliesstexts))
		{
			if (fliesstext.getBase64text() != null && lb820x != null)
			{
				// add BS64 file to Anhang
				final LabimLDTAnhangDateiObjekt neuerAnhang = new LabimLDTAnhangDateiObjekt(labordatenImportObjekt.getTempFolderForFiles());
				addDateiForBase64StringToAnhang(labordatenImportObjekt, StringUtils.join(fliesstext.getBase64text(), "\n"), neuerAnhang);
				lb820x.addAnhang(neuerAnhang);
			}
			if (fliesstext.getText() != null && testLBAnforderung != null)
			{
				String neuerText = "";
				if (testLBAnforderung.getTestbezogeneHinweise() != null)
				{
					neuerText = testLBAnforderung.getTestbezogeneHinweise();
					neuerText = neuerText.concat("\n");
				}
				neuerText = neuerText.concat(StringUtils.join(fliesstext.getText(), "\n"));

				testLBAnforderung.setTestbezogeneHinweise(neuerText);
			}
		}
	}

	/**
	 * Records the catalog id, URL, name, analysis id and long name as elements, with the catalog
	 * name stored under two element names. The reference's value is dereferenced directly, so it
	 * must be present. The analysis id and service name set empty ident and name fields or are
	 * appended after ", ". The same test is returned.
	 */
	protected LabimBefundLabortestObjekt addKatalogreferenz(final KatalogReferenz katalogReferenz, LabimBefundLabortestObjekt lbTestLBAnforderung)
	{
		// schreibe die Katalogreferenz auf den Test
		if (katalogReferenz != null && lbTestLBAnforderung != null)
		{
			// kódiertes speieren
			lbTestElementNewWithString("IDKatalogAnforderbareLeistungen_7260",
				katalogReferenz.getValue().getCode(),
				1, "7260",
				katalogReferenz.getValue().toString(),
				lbTestLBAnforderung);

			// dekódiertes Speichern
			lbTestElementNewWithString("URLKatalog_7352", katalogReferenz.getKatalogUrl(),
					1, lbTestLBAnforderung);
			lbTestElementNewWithString("BezeichnungKatalog_7251", katalogReferenz.getKatalogBezeichnung(),
					1, lbTestLBAnforderung);

			if(!isNullOrEmpty(katalogReferenz.getAnalysenId())) {
				if(isNullOrEmpty(lbTestLBAnforderung.getTestident())) {
					lbTestLBAnforderung.setTestident(katalogReferenz.getAnalysenId());
				} else {
					String testIdent = lbTestLBAnforderung.getTestident();
					testIdent = testIdent.concat(", ");
					testIdent = testIdent.concat(katalogReferenz.getAnalysenId());
					lbTestLBAnforderung.setTestident(testIdent);
				}
			}
			lbTestElementNewWithString("AnalysenID_7365", katalogReferenz.getAnalysenId(),
					1, lbTestLBAnforderung);

			if(!isNullOrEmpty(katalogReferenz.getLeistungsbezeichnung())) {
				if(isNullOrEmpty(lbTestLBAnforderung.getTestbezeichnung())) {
					lbTestLBAnforderung.setTestbezeichnung(katalogReferenz.getLeistungsbezeichnung());
				} else {
					String testBezeichnung = lbTestLBAnforderung.getTestbezeichnung();
					testBezeichnung = testBezeichnung.concat(", ");
					testBezeichnung = testBezeichnung.concat(katalogReferenz.getLeistungsbezeichnung());
					lbTestLBAnforderung.setTestbezeichnung(testBezeichnung);
				}
			}

			lbTestElementNewWithString("Langbezeichnung_7366", katalogReferenz.getKatalogBezeichnung(),
					1, lbTestLBAnforderung);
		}
		return lbTestLBAnforderung;
	}

	/**
	 * Each normal value overwrites the indicator, bounds and normal text, so with several entries
	 * the last one decides. With more than one entry the text is prefixed by the current bounds,
	 * so lower 3.5, upper 5.1 and text ["adult"] give "3.5 - 5.1\nadult".
	 */
	protected void addNormwertObjectToTest(final LabimBefundLabortestObjekt t, final List<Normalwert> normalValues)
	{
		for (final Normalwert nw : emptyIfNull(normalValues))
		{
			// evtl. Grenzwertindikator
			if (nw.getGrenzwertindikator() != null) {
				t.setGrenzwertindikator(nw.getGrenzwertindikator().getValue().getCode());
			}

			if (nw.getNormalwertObereGrenze() != null)
			{
				// A NumberFormatException while setting a bound is caught and logged, and the loop
				// goes on with the other fields.
				try {
					t.setNormalwertobergrenze(nw.getNormalwertObereGrenze().getValue());
				} catch (NumberFormatException e) {
					LOG.warn("Ungültige angabe für Kosten Normwertobergrenze.", e);
				}
			}
			if (nw.getNormalwertUntereGrenze() != null) {
				try {
					t.setNormalwertuntergrenze(nw.getNormalwertUntereGrenze().getValue());
				} catch (NumberFormatException e) {
					LOG.warn("Ungültige angabe für Kosten Normwertuntergrenze.", e);
				}
			}
			if (normalValues.size() > 1) {
				final String derivedNormwerte = Float.toString(t.getNormalwertuntergrenze()) + " - " + Float.toString(t.getNormalwertobergrenze()) + "\n" + StringUtils.join(nw.getNormalwertText(), "\n");
				t.setNormwertTexte(derivedNormwerte);
			} else {
				t.setNormwertTexte(StringUtils.join(nw.getNormalwertText(), "\n"));
			}

			if (!isNullOrEmpty(nw.getNormalwertListenbezeichnung()))
			{
				lbTestElementNewWithString("normalwertListenbezeichnung",
						nw.getNormalwertListenbezeichnung(),
						1, "7316",
						nw.getNormalwertListenbezeichnung(),
						t);
			}

			if (!isNullOrEmpty(nw.getNormalwertListenzeile()))
			{

				String listenzeilen = StringUtils.join(nw.getNormalwertListenzeile(), "\n");

				lbTestElementNewWithString("normalwertListe",
						listenzeilen,
						1, "7317",
						listenzeilen,
						t);
			}
		}
	}

	protected void addFehlerListToLB820X(final LabimBefundObjekt neu820X, final List<FehlermeldungAufmerksamkeit> fehlerToAdd)
	{
		for (final FehlermeldungAufmerksamkeit f : emptyIfNull(fehlerToAdd))
		{
			addFehlerToLB820X(neu820X, f);
		}
	}

	/**
	 * Processes list of Zytology entries and adds them to the LDT 820x object
	 *
	 * @param neu820X
	 *            LDT 820x object
	 * @param ues
	 *            List of LDTZytologie
	 */
	private void addUEZytologie(final LabimBefundObjekt neu820X, final List<UntersuchungsergebnisZytologie> ues)
	{
		// Ident and name are set first so that catalog references can act on them. The result's
		// attachments are parsed twice, once onto the test and once onto the report. The
		// additional texts are also used twice: as attachments on the test, and through
		// addFliesstextToTestOrFileToAnhang as report attachments plus test hints.
		for (final UntersuchungsergebnisZytologie ue : emptyIfNull(ues))
		{
			final LabimBefundLabortestObjekt lbtest = new LabimBefundLabortestObjekt();

			lbtest.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisZytologie");

			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

			addZytoTestidentUndBezeichner(ue, lbtest);

			addErgebnisStatusErweitert(neu820X, lbtest, ue.getErgebnisStatus());

			//Fliesstext erstellen
			addFliesstextAnhangToLBTest(lbtest, ue.getErgebnistext());

			// 3250 Zellmaterial nicht verwertbar
			lbtest.setZellmaterialNichtVerwertbar(ue.getZellmaterialNichtVerwertbar());

			// HPV-Befund 7400/7402/7404
			addHpvBefund(ue, lbtest);

			//PAP
			addPapGruppe(ue, lbtest);

			//andere Viren und Bakterien
			addAndereVirenBakterien(ue, lbtest);

			// extragyn. Zytologie
			if (ue.getExtragynaekologischeZytologie() != null && ue.getExtragynaekologischeZytologie().getCode() != null)
			{
				lbtest.setExtragynZytologie(ue.getExtragynaekologischeZytologie().getCode());
			}

			//                                        Zeitpunkte(Timestamp)
			//                                        8220 8222 8223 8224 8225
			addErfassungZeitpunkteAnalytik(ue, lbtest);

			// fliesstexte hinzuzufügen
			addFliesstextlistAnhangToLBTest(lbtest, ue.getZusaetzlicheInformationen());

			addAnhaengeToLBTest(lbtest, ue.getAnhang());

			// Namenskennung
			addNamenskennung(lbtest, ue.getNamenskennung());

			// Abrechnungsdaten
			addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

			// 7429 DRG-Hinweis
			this.lbTestElementNewWithString("DRG-Hinweis_7429", ue.getDrgHinweis(), 1, lbtest);

			// UntersuchungsErgebnisDurchAuftragslabor
			this.lbTestElementNewWithString("Untersuchungsergbenis durch Auftragslaboratorium_3473", ue.getUntersuchungsErgebnisDurchAuftragslaborErstellt(), 11, lbtest);

			neu820X.addLabortestObjekt(lbtest);

			// add Anlagen
			addAnhaengeToLB820X(neu820X, ue.getAnhang());

			// add Fehler
			addFehlerToLB820X(neu820X, ue.getFehlermeldungAufmerksamkeit());

			// add Fließtexte
			addFliesstextToTestOrFileToAnhang(ue.getZusaetzlicheInformationen(), neu820X, lbtest);
		}

	}

	/**
	 * Creates one test per blood group entry. Each holds a transfusion and maternity object with
	 * the antibody tests, specificities, cross-match result and emergency pass request, plus
	 * billing numbers.
	 */
	private void addTransfusionMutterschaftsvorsorge(final LabimBefundObjekt neu820X, final List<Blutgruppenzugehoerigkeit> ues)
	{
		for (final Blutgruppenzugehoerigkeit ue : emptyIfNull(ues))
		{
			final LabimBefundLabortestObjekt lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_TransfusionsmedizinMutterschaftsvorsorge_0055");
			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

			if (ue.getErgebnisStatus() != null && ue.getErgebnisStatus().getCode() != null) {
				lbtest.setTeststatus(ue.getErgebnisStatus().getCode());
			}

			// Blutgruppenzugehoerigkeit
			final LabimLBTestLBTransMutterschaftsvorObjekt lbTransMutter = new LabimLBTestLBTransMutterschaftsvorObjekt();

			// Blutgruppe optional 3412
			if (ue.getBlutgruppeEurocode() != null) {
				lbTransMutter.setBlutrguppeEuroCode_3412(ue.getBlutgruppeEurocode());
			}

			if (ue.getAntikoerpersuchtest() != null) {
				try {
					lbTransMutter.setAntikoerpersuchtestGegenErythrozytenantigene_3413(Integer.valueOf(ue.getAntikoerpersuchtest().getCode()));
				} catch (AssertionError e) {
					LOG.warn("Im Mutterschaftsvorsorge Obj_0055, enthält der Antikörpersuchtest 3414 keinen Integer!", e);
				}
			}

			if (ue.getSpezifitaetWeitereErythrozytenantigene() != null) {
				lbTransMutter.setSpezifitaetWeitereErythrozyteantigene_3414(ue.getSpezifitaetWeitereErythrozytenantigene());
			}

			if (ue.getSpezifitaetErythrozytenantikoerper() != null) {
				lbTransMutter.setSpezifitaetErythrozytensntikoerper_3415(ue.getSpezifitaetErythrozytenantikoerper());
			}

			if (ue.getSpezifitaetHlaHpaHnaAntigene() != null) {
				lbTransMutter.setSpezifitaetHLA_HPA_HNA_Antigene_3416(ue.getSpezifitaetHlaHpaHnaAntigene());
			}

			if (ue.getSpezifitaetHlaHpaHnaAntikoerper() != null) {
				lbTransMutter.setSpezifitaetHLA_HPA_HNA_Antikoerper_3417(ue.getSpezifitaetHlaHpaHnaAntikoerper());
			}

			// ID_Katalog
			if (ue.getTestId() != null)
			{
				LOG.error("Im Mutterschaftsvorsorge Obj_0055, Feld 7263 nicht implementiert!");
			}
			// direkter Coombstest
			if (ue.getDirekterCoombstest() != null) {
				try {
					lbTransMutter.setDirekterCoombstest_3418(Integer.valueOf(ue.getDirekterCoombstest().getCode()));
				} catch (AssertionError e) {
					LOG.error("Im Mutterschaftsvorsorge Obj_0055, enthält der Coombstest 3418 keinen Integer!", e);
				}
			}

			if (ue.getTestId() != null) {
				lbTransMutter.setTestID7263(ue.getTestId());
			}

			// Erhebnis der Kreuzprobe
			if (ue.getErgebnisKreuzprobe() != null) {
				String kreuz = "";
				try
				{
					// Cross-match lines and terminology ids are each joined with newlines and then
					// concatenated with no separator, so ["pos"] and ["T1"] give "posT1".
					kreuz += StringUtils.join(ue.getErgebnisKreuzprobe(), "\n") + StringUtils.join(ue.getTerminologieId(), "\n");

					lbTransMutter.setErgebnisKreuzsprobe_3419_7275(kreuz);
				} catch (AssertionError e) {
					LOG.error("Im Mutterschaftsvorsorge Obj_0055, Fehler bei Kreuzprobe FK 1419!" + kreuz, e);
				}
			}

			// Anforderung Nothilfepass 3420
			if (ue.getAnforderungNothilfepass() != null) {
				try
				{
					lbTransMutter.setAnforderung_NHP_3420(Integer.valueOf(ue.getAnforderungNothilfepass().getCode()));
				} catch (AssertionError e) {
					LOG.error("Im Mutterschaftsvorsorge Obj_0055, Fehler bei Nothilfepass 3420, kein Integer", e);
				}
			}

			// zum LabortestObjekt hinzuügen
			lbtest.setLbTestLBTransMutterschaftsvor(lbTransMutter);

			// Abrechnungsdaten
			addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Ident and name are derived and applied as in the cytology section. Timestamps become
	 * elements such as "Messung Datum", "Messung Freitext" and "Messung Person". This section's
	 * attachments go to the report, not to the test.
	 */
	private void addSonstigeUntersuchungsergebnisse(final LabimBefundObjekt neu820X, final List<SonstigeUntersuchungsergebnisse> ues)
	{
		for (final SonstigeUntersuchungsergebnisse ue : emptyIfNull(ues))
		{
			final LabimBefundLabortestObjekt lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_Sonstige_Untersuchungsergebnisse_0073");
			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

			String testIdent = "";
			String testBezeichner = "";

			if (!isNullOrEmpty(ue.getTestIdent()))
			{
				final List<String> identList = new ArrayList<>();
				final List<String> bezeichner = new ArrayList<>();

				for (final TestMitBezeichner test : emptyIfNull(ue.getTestIdent())) {
					if (!isNullOrEmpty(test.getValue())) {
                    identList.add(test.getValue());
					}
                    if (!isNullOrEmpty(test.getTestbezeichnung())) {
                    bezeichner.add(test.getTestbezeichnung());
					}
				}
                if (!isNullOrEmpty(identList)) {
                testIdent = StringUtils.join(identList, ", ");
				}
                if (!isNullOrEmpty(bezeichner)) {
                testBezeichner = StringUtils.join(bezeichner, ", ");
				}
			}
			if (!isNullOrEmpty(ue.getKatalogIdAnforderbareLeistungen()))
			{
				if (!isNullOrEmpty(testIdent)) {
					lbTestElementNewWithString("SonstigeUntersuchungsergebnisse_TestIdent_8410", testIdent, 1, lbtest);
				}
				if (!isNullOrEmpty(testBezeichner)) {
					lbTestElementNewWithString("SonstigeUntersuchungsergebnisse_8411", testBezeichner, 1, lbtest);
				}

				for (final KatalogReferenz katalogIdAnforderbareLeistungen : ue.getKatalogIdAnforderbareLeistungen()) {
					addKatalogreferenz(katalogIdAnforderbareLeistungen, lbtest);
				}
			}

			// sollte 'TestIdent' noch nicht gefüllt sein, dann füge die deduzierten Daten hinzu
			if (isNullOrEmpty(lbtest.getTestident())) {
				lbtest.setTestident(testIdent);
			}
			if (isNullOrEmpty(lbtest.getTestbezeichnung())) {
				lbtest.setTestbezeichnung(testBezeichner);
			}

			// 7266 ErgebnisStatus
			if (ue.getErgebnisstatus() != null && ue.getErgebnisstatus().getValue() != null) {
				lbtest.setTeststatus(ue.getErgebnisstatus().getValue());
			}

			// evtl. Grenzwertindikator
			StringBuilder grenzwert = new StringBuilder();
			// Without a result status the loop gets null, so no indicators are read.
			for (final GrenzwertindikatorErweitert gwe : emptyIfNull(ue.getErgebnisstatus() != null ? ue.getErgebnisstatus().getGrenzwertindikatorLaborwert() : null))
			{
				if (grenzwert.length() > 0) {
					grenzwert.append("\n").append(gwe.getValue().toString());
				}
				else {
					grenzwert = new StringBuilder(gwe.getValue().toString());
				}

				// fehler hinzufügen
				addFehlerToLB820X(neu820X, gwe.getFehlermeldungAufmerksamkeit());
			}
			if (grenzwert.length() > 0) {
				lbtest.setGrenzwertindikator(grenzwert.toString());
			}

			// Ergebnistext erstellen
			addFliesstextAnhangToLBTest(lbtest, ue.getErgebnistext());

			// optional 3250 Zellmaterial nicht verwertbar
			if (ue.getZellmaterialNichtVerwertbar() != null) {
				lbtest.setZellmaterialNichtVerwertbar(ue.getZellmaterialNichtVerwertbar());
			}

			if (ue.getFehlermeldungAufmerksamkeit() != null) {
				addFehlerToLB820X(neu820X, ue.getFehlermeldungAufmerksamkeit());
			}

			addTimestampObjectAsTestElement(ue.getTimestampEingangserfassungMaterial(), lbtest, "Eingangserfassung Material");
			addTimestampObjectAsTestElement(ue.getTimestampBeginnAnalytik(), lbtest, "Beginn Analytik");
			addTimestampObjectAsTestElement(ue.getTimestampErgebniserstellung(), lbtest, "Ergebniserstellung");
			addTimestampObjectAsTestElement(ue.getTimestampQmErfassung(), lbtest, "QM Erfassung");
			addTimestampObjectAsTestElement(ue.getTimestampMessung(), lbtest, "Messung");

			// fliesstexte hinzuzufügen
			addFliesstextlistAnhangToLBTest(lbtest, ue.getZusaetzlicheInformationen());

			if (ue.getNamenskennung() != null)
			{
				addNamenskennung(lbtest, ue.getNamenskennung());
			}

			addAnhaengeToLB820X(neu820X, ue.getAnhang());

			// Abrechnungsdaten
			addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Creates one test per tumour entry. The sample vessel ident is taken as a single value here,
	 * not joined from a list.
	 */
	private void addTumor(final LabimBefundObjekt neu820X, final List<Tumor> ues)
	{
		for (final Tumor ue : emptyIfNull(ues))
		{
			final LabimBefundLabortestObjekt lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_Tumor_0056");
			lbtest.getLdtMaterial().setProbengefaessIdent(ue.getProbengefaessIdent());

			final LabimLBTestLBObjektTumorObjekt lbObjektTumor = new LabimLBTestLBObjektTumorObjekt();

			if (ue.getTumorklassifikation() != null) {
				lbObjektTumor.setTumorklassifikation_7372(ue.getTumorklassifikation());
			}

			if (ue.getGrading() != null) {
				lbObjektTumor.setGrading_7373(ue.getGrading());
			}

			if (ue.getStadium() != null) {
				lbObjektTumor.setStadium_7374(ue.getStadium());
			}

			if (ue.getJahrTumordiagnose() != null)
			{
				try {
					// The diagnosis year is parsed with Integer.valueOf. A non-numeric year is
					// logged and leaves the field unset.
					lbObjektTumor.setJahrDerTumorDiagnose_7375(Integer.valueOf(ue.getJahrTumordiagnose()));
				} catch (Exception e) {
					LOG.error("Im Tumorobjekt 0056, konnte Jahr der Diagnose nicht als Zahl interpretiert werden!", e);
				}
			}

			if (ue.getLokalisationTumor() != null) {
				lbObjektTumor.setLokalisationTumor_7376(ue.getLokalisationTumor());
			}

			if (ue.getMasse() != null) {
				lbObjektTumor.setMasse_7377(StringUtils.join(ue.getMasse(), "\n"));
			}

			if (ue.getFarbe() != null) {
				lbObjektTumor.setFarbe_7378(ue.getFarbe());
			}

			if (ue.getInfiltrationstiefe() != null) {
				lbObjektTumor.setInfiltrationstiefe_7379(ue.getInfiltrationstiefe());
			}

			if (ue.getTherapiebeginn() != null)
			{
				try {
					lbObjektTumor.setTherapiebeginn_3424(ue.getTherapiebeginn().toDate());
				} catch (Exception e) {
					LOG.error("Im Tumorobjekt 0056, konnte Therapiebeginn nicht als Date interpretiert werden!", e);
				}
			}

			if (ue.getTherapieende() != null)
			{
				try {
					lbObjektTumor.setTherapieende_3425(ue.getTherapieende().toDate());
				} catch (Exception e) {
					LOG.error("Im Tumorobjekt 0056, konnte Therapieende nicht als Date interpretiert werden!", e);
				}
			}

			lbtest.setLbTestLBObjektTumor(lbObjektTumor);

			addFliesstextlistAnhangToLBTest(lbtest, ue.getZusaetzlicheInformationen());

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Creates one fee entry per fee number. The billing info and fee schedule of the whole billing
	 * block are copied onto every entry as "NAME - code".
	 */
	private void addAbrechnung(final LabimBefundLabortestObjekt t, final Untersuchungsabrechnung ua)
	{
		if (ua != null)
		{
			for (final Untersuchungsabrechnung.Gebuehrennummer g : emptyIfNull(ua.getGebuehrennummer()))
			{
				final LabimBefundGNRObjekt gnr = new LabimBefundGNRObjekt();
				gnr.setGebuehrennummer(g.getValue());
				try {
					if (g.getKosten() != null) {
						// Costs are parsed as whole cents, so "1250" becomes 1250. A non-numeric
						// value is logged and leaves the cost unset.
						gnr.setKostenInCent(Integer.parseInt(g.getKosten()));
					}
				} catch (NumberFormatException e) {
					LOG.warn("Ungültige Angabe für Kosten in Cent.", e);
				}
				if (g.getAbgerechnet() != null) {
					gnr.setAbgerechnet(g.getAbgerechnet());
				}
				gnr.setFreierBegruendungstext(StringUtils.join(g.getBegruendungstext(), "\n"));
				if (g.getMultiplikator() != null) {
					gnr.setMultiplikator(g.getMultiplikator());
				}

				// Abrechnungsinfo ((type)
				if (ua.getAbrechnungsinfo() != null) {
					gnr.setAbrechnungsInfo(ua.getAbrechnungsinfo().name() + " - " + ua.getAbrechnungsinfo().getCode());
				}

				// Gebührenordnung (attr)
				if (ua.getGebuehrenordnung() != null) {
					gnr.setGebuehrenOrdnung(ua.getGebuehrenordnung().name() + " - " + ua.getGebuehrenordnung().getCode());
				}

				t.addLabimBefundGNRObjekt(gnr);
			}
		}
	}

	/**
	 * Creates one test per BAK result value across the three nesting levels and adds each test
	 * straight to the report.
	 */
	private void addBak(final LabimBefundObjekt neu820X, final List<Bak> ues)
	{
		for (final Bak ue : emptyIfNull(ues))
		{
			for (final Bak.Dartsellungsergebniswerte dee : emptyIfNull(ue.getDarstellungergeniswerte()))
			{
				for (final Bak.ErgebnisWert ew : emptyIfNull(dee.getErgebniswert()))
				{
					final LabimBefundLabortestObjekt t = new LabimBefundLabortestObjekt();

					t.setObj_Untersuchungsergebnis("Obj_BAK_bakteriologische Untersuchung");
					// 8420  Ergebnis --> LabimLBTestObjekt
					try
					{
						// The value is parsed without a prior check. A non-numeric value is
						// logged, and only the string form set next remains.
						t.setErgebniswert(Float.parseFloat(ew.getValue()));
					} catch (final NumberFormatException e)
					{
						LOG.warn("Ergebniswert '" + ew.getValue() + "' nicht mehr als Float", e);
					}

					t.setErgebniswertAsString(ew.getValue());

					if (ew.getErgebnistext() != null) {
						t.setErgebnisTexte(StringUtils.join(ew.getErgebnistext().getText(), "\n"));
					}

					t.setEinheit(ew.getEinheitNorm().getEinheit());

					addNormwertObjectToTest(t, ew.getNormalValue());

					// The result text was set just before this, so these attachments do not
					// replace it. Without a result text, the first of the hints or BAK result text
					// that has content fills it.
					addFliesstextAnhangToLBTest(t, ew.getErgebnistext());
					addFliesstextAnhangToLBTest(t, ue.getBakErgebniswertbezogeneHinweise());
					addFliesstextAnhangToLBTest(t, ue.getBakErgebnis());

					neu820X.addLabortestObjekt(t);
				}
			}
		}
	}

	/**
	 * Turns every cancer screening field into a named test element, in a fixed order. Some fields
	 * are passed without a null check and some only when present.
	 */
	private void addKrebsfrueherkennungZervixKarzinom(final LabimBefundLabortestObjekt lbTest, final KrebsfrueherkennungZervixKarzinom zervixKarz)
	{
		if (zervixKarz.getAlterkategorie_M39() != null) {
			lbTestElementNewWithStringTyp("Muster39-Alterskategorie_3322",
					zervixKarz.getAlterkategorie_M39().toString(),
					lbTest);
		}
		if (zervixKarz.getAuftragsart() != null) {
			lbTestElementNewWithStringTyp("Muster39-Auftragsart_8630",
					zervixKarz.getAuftragsart().toString(),
					lbTest);
		}
		if (zervixKarz.getAuftrag() != null) {
			lbTestElementNewWithStringTyp("Muster39-Auftrag_8629",
					zervixKarz.getAuftrag().toString(),
					lbTest);
		}
				// 7296 Wiederholungsuntersuchung
		if (zervixKarz.getWiederholungsuntersuchung() != null) {
			lbTestElementNewWithString("Muster39-Wiederholungsuntersuchung_7296",
					boolToString(zervixKarz.getWiederholungsuntersuchung()),
					40,
					lbTest);
		}
		// 7297 Datum der letzten Untersuchung
		lbTestElementNewWithDatum("Muster39-Datum der letzten Untersuchung_7297",
				zervixKarz.getLetzteUntersuchung(),
				lbTest);

		// Gruppe
		lbTestElementNewWithStringTyp("Muster39-Gruppe_7414",
				zervixKarz.getGruppe(),
				lbTest);

		// GynaekOP
		lbTestElementNewWithString("Muster39-Gyn. OP, Strahlen oder Chemotherapie des Genitales_7336",
				zervixKarz.getGynaekologischeOpStrahlenOderChemotherapie(),
				40,
				lbTest);

		// Arten GynaekOP
        if (!isNullOrEmpty(zervixKarz.getArtGynaekologischeOpStrahlenOderChemotherapie())) {
            // The kinds are copied into a new list and joined with ", ", so ["A", "B"] becomes "A,
            // B".
            final List<String> artenList = new ArrayList<>();
            for (final String art : zervixKarz.getArtGynaekologischeOpStrahlenOderChemotherapie()) {
                artenList.add(art);
            }
            if (!isNullOrEmpty(artenList)) {
                final String artenString = StringUtils.join(artenList, ", ");
				lbTestElementNewWithStringTyp("Muster39-Arten OP/Strahlen/Chemo_7337",
						artenString, lbTest);
            }
        }

		// Datum GynaekOP
		lbTestElementNewWithDatum("Muster39-Datum OP/Strahlen/Chemo_7338",
				zervixKarz.getDatumGynaekologischeOp(),
				lbTest);

		// Datum letzte Periode
		lbTestElementNewWithDatum("Muster39-Letzte Periode_8512",
				zervixKarz.getLetztePeriode(),
				lbTest);

		// Grav.
		lbTestElementNewWithString("Muster39-Gravidität_7339",
				boolToString(zervixKarz.getGraviditaet()),
				40,
				lbTest);

		// Ausfluss
		lbTestElementNewWithString("Muster39-Ausfluss/ path. Blutungen_7380",
				boolToString(zervixKarz.getPathologischeGynaekologischeBlutungen()),
				40,
				lbTest);
		// IUP
		lbTestElementNewWithString("Muster39-IUP_7382",
				boolToString(zervixKarz.getIup()),
				40,
				lbTest);

		// Ovulationshemmer
		lbTestElementNewWithString("Muster39-Einnahme von Ovulationshemmer / sonstige Hormon-Anwendung_7383",
				boolToString(zervixKarz.getOvulationshemmer()),
				40,
				lbTest);

		//klinischer Befund
		if (zervixKarz.getKlinischerBefund() != null) {
			lbTestElementNewWithString("Muster39-Klinischer Befund", zervixKarz.getKlinischerBefund().getCode(),
					176, "7384",
					zervixKarz.getKlinischerBefund().toString(),
					lbTest);
		}

		// 3313 HPV-Impfung
		if (zervixKarz.getHpvImpfung() != null) {
			lbTestElementNewWithStringTyp("Muster39-HPV-Impfung_3313",
					zervixKarz.getHpvImpfung().toString(),
					lbTest);
		}

		// 3314 HPV-HR-Test
		if (zervixKarz.getHpvHrTest() != null) {
			lbTestElementNewWithString("Muster39-HPV-HR-Test",
					zervixKarz.getHpvHrTest().getValue(),
					40,
					"3314", lbTest);
		}

		// HPV HR-Testergebnis
		if (zervixKarz.getHpvHrTest() != null
				&& zervixKarz.getHpvHrTest().getHpvHrTestergebnis() != null
				&& zervixKarz.getHpvHrTest().getHpvHrTestergebnis().getCode() != null) {
			lbTestElementNewWithStringTyp("Muster39-HPV-HR-Testergebnis",
					zervixKarz.getHpvHrTest().getHpvHrTestergebnis().getCode(),
					"3316",
					zervixKarz.getHpvHrTest().getHpvHrTestergebnis().name(),
					lbTest);
		}

		// zusätzliche Lieferinfos
		if (zervixKarz.getZusaetzlicheInformationen() != null) {
			addFliesstextlistAnhangToLBTest(lbTest, zervixKarz.getZusaetzlicheInformationen());
		}
	}

	/**
	 * Adds the Test-Ident and the Bezeichner to the Labortest 8410 und 8411
	 * @param ue : LDT UntersuchungsergebnisZytoligie
	 * @param lbtest : Targetobjekt
	 * @return : LabimBefundLabortestObjekt with Strings set
	 */
	private LabimBefundLabortestObjekt addZytoTestidentUndBezeichner(final UntersuchungsergebnisZytologie ue,
			LabimBefundLabortestObjekt lbtest)
	{
		// Tests [(I1, B1), (I2, empty name)] give the ident "I1, I2" and the name "B1". Entries
		// with empty values are left out of each list independently.
		String testIdent = "";
		String testBezeichner = "";
		List<TestMitBezeichner> ueTestIdent = ue.getTestIdent();

		if (!isNullOrEmpty(ueTestIdent))
		{
			final List<String> testIdents = new ArrayList<>();
			final List<String> bezeichner = new ArrayList<>();
			for (final TestMitBezeichner test : emptyIfNull(ueTestIdent))
			{
				if (!isNullOrEmpty(test.getValue())) {
					testIdents.add(test.getValue());
				}
				if (!isNullOrEmpty(test.getTestbezeichnung())) {
					bezeichner.add(test.getTestbezeichnung());
				}
			}
			if (!isNullOrEmpty(testIdents)) {
				testIdent = StringUtils.join(testIdents, ", ");
			}
			if (!isNullOrEmpty(bezeichner)) {
				testBezeichner = StringUtils.join(bezeichner, ", ");
			}
		}

		if (!isNullOrEmpty(ue.getKatalogIdAnforderbareLeistungen()))
		{
			if (!isNullOrEmpty(testIdent)) {
				lbTestElementNewWithString("Zytologie_TestIdent_8410", testIdent, 1, lbtest);
			}
			if (!isNullOrEmpty(testBezeichner)) {
				lbTestElementNewWithString("Zytologie_TestBezeichnung_8411", testBezeichner, 1, lbtest);
			}

			for (final KatalogReferenz katalogIdAnforderbareLeistungen : ue.getKatalogIdAnforderbareLeistungen()) {
				// addKatalogreferenz returns the instance it was given, so the reassignment keeps
				// the same test.
				lbtest = addKatalogreferenz(katalogIdAnforderbareLeistungen, lbtest);
			}
		}

		// sollte 'TestIdent' noch nicht gefüllt sein, dann füge die deduzierten Daten hinzu
		if (isNullOrEmpty(lbtest.getTestident())) {
			lbtest.setTestident(testIdent);
		}
		if (isNullOrEmpty(lbtest.getTestbezeichnung())) {
			lbtest.setTestbezeichnung(testBezeichner);
		}

		return lbtest;
	}

	/**
	 * Adds the Hpv Befund to the Labortest
	 * @param ue : LDT UntersuchungsergebnisZytoligie
	 * @param lbtest : Targetobjekt
	 */
	private void addHpvBefund(final UntersuchungsergebnisZytologie ue, final LabimBefundLabortestObjekt lbtest)
	{
		// Builds a readable HPV text and adds one element per risk type. The "HPV-Befund:" header
		// appears only for the value "1". Otherwise the text starts at "High Risk: \n". Value "1"
		// with one high-risk type T1 whose text is "pos" gives "HPV-Befund:\nHigh Risk: \n  T1 :
		// pos\n".
		StringBuilder hpvBefund = new StringBuilder();

		final HpvBefund hpvBefundObj = ue.getHpvBefund();
		if (hpvBefundObj != null)
		{
			final LabimLBZytoHpvBefundObjekt hpvZytoObjekt = new LabimLBZytoHpvBefundObjekt();
			// The HPV object is added to the test as soon as a finding exists, even if no field of
			// it gets filled.
			lbtest.addLbZytoHpvBefund(hpvZytoObjekt);
			if (!isNullOrEmpty(hpvBefundObj.getValue()) && hpvBefundObj.getValue().equals("1"))
			{
				hpvBefund = new StringBuilder("HPV-Befund:\n");
				lbTestElementNewWithStringTyp("HPV-Befund", hpvBefundObj.getValue(),
						"7400", "ja", lbtest);

				hpvZytoObjekt.setPapGruppe(hpvBefundObj.getValue());
			}
			final List<HpvBefund.HighRiskTyp> highRiskTyps = hpvBefundObj.getHighRiskTyps();
			if (highRiskTyps != null && !highRiskTyps.isEmpty())
			{
				hpvBefund.append("High Risk: \n");
				for (final HpvBefund.HighRiskTyp highRiskTyp : highRiskTyps)
				{
					//highrisk typ  	//7402
					//highRisk 			//7403
					hpvBefund.append("  ").append(highRiskTyp.getValue())
							.append(" : ").append(highRiskTyp.getHighRisk().getString()).append("\n");

					lbTestElementNewWithStringTyp("High Risk Typ", highRiskTyp.getValue(),
							"7402", highRiskTyp.getHighRisk().getCode(), lbtest);

					hpvZytoObjekt.addHpvRiskTyp(true, highRiskTyp.getValue(), highRiskTyp.getHighRisk().getCode());
				}

			}
			final List<HpvBefund.LowRiskTyp> lowRiskTyps = hpvBefundObj.getLowRiskTyps();
			if (lowRiskTyps != null && !lowRiskTyps.isEmpty())
			{
				//low risk tyyp  	//7404
				//lowRisk 			//7405
				hpvBefund.append("Low Risk: \n");
				for (final HpvBefund.LowRiskTyp lowRiskTyp : lowRiskTyps)
				{

					hpvBefund.append("  ").append(lowRiskTyp.getValue())
							.append(" : ").append(lowRiskTyp.getLowRisk().getString()).append("\n");

					lbTestElementNewWithStringTyp("Low Risk Typ", lowRiskTyp.getValue(),
							"7404", lowRiskTyp.getLowRisk().getCode(), lbtest);

					hpvZytoObjekt.addHpvRiskTyp(false, lowRiskTyp.getValue(), lowRiskTyp.getLowRisk().getCode());
				}

			}
		}

		if (!isNullOrEmpty(hpvBefund.toString())) {
			lbtest.setHpvbefund(hpvBefund.toString());
		}

		// 7418
		if (ue.getP16Ki67() != null && ue.getP16Ki67().getCode() != null) {
			lbtest.setP16ki67(ue.getP16Ki67().getCode());
		}
		// 3445
		if (ue.getL1() != null && ue.getL1().getCode() != null) {
			lbtest.setL1(ue.getL1().getCode());
		}
	}

	/**
	 * Adds a Timestamp to the Labortest as a Testelement
	 * @param timestamp : Timestamp
	 * @param lbtest : Labortest
	 * @param name : Name (common part) of the testelements inserted
	 */
	protected void addTimestampObjectAsTestElement(final Timestamp timestamp, final LabimBefundLabortestObjekt lbtest, final String name)
	{
		// Adds up to three elements named after the given name: the date and time, the free text,
		// and the person's surname. Nothing is added when the test or timestamp is null or the
		// name is empty.
		if (lbtest != null && timestamp != null && !isNullOrEmpty(name))
		{
			// makeDatefromDateObject returns a date for any non-null timestamp, so the "Datum"
			// element is always added here. For a timestamp without a date it holds the current
			// time.
			final Date date = makeDatefromDateObject(timestamp);
			if (date != null) {
				lbTestElementNewWithDatum(name + " Datum", date, lbtest);
			}
			if (!isNullOrEmpty(timestamp.getFreitext())) {
				lbTestElementNewWithString(name + " Freitext", timestamp.getFreitext(), 1, lbtest);
			}
			if (timestamp.getPerson() != null && !isNullOrEmpty(timestamp.getPerson().getNachname())) {
				lbTestElementNewWithString(name + " Person", timestamp.getPerson().getNachname(), 1, lbtest);
			}
		}

	}

	/**
	 * Derives a Date or Time object from the Timestamp
	 * @param timestamp : Timestamp
	 * @return : LocalTime + LocalDate mix
	 */
	protected Date makeDatefromDateObject(final Timestamp timestamp)
	{
		if (timestamp != null)
		{
			Date date = new Date();
			if (timestamp.getDatum() != null && timestamp.getDatum().toDate() != null)
			{
				date = timestamp.getDatum().toDate();

				if (timestamp.getUhrzeit() != null && date != null)
				{
					final LocalTime localTime = timestamp.getUhrzeit();
					final Calendar calendar = Calendar.getInstance();
					calendar.setTime(date); // sets calendar time/date
					calendar.set(Calendar.HOUR_OF_DAY, localTime.getHourOfDay()); // sets hour in 24-hour format
					calendar.set(Calendar.MINUTE, localTime.getMinuteOfHour()); // sets minutes into current hour
					calendar.set(Calendar.SECOND, localTime.getSecondOfMinute()); // sets seconds into current minute

					date = calendar.getTime();
				}
			}
			return date;
		}

		return null;
	}

	/**
	 * Adds the PAP-Gruppendaten to the Labortest
	 * @param ue : LDT UntersuchungsergebnisZytoligie
	 * @param lbtest : Targetobjekt
	 */
	private void addPapGruppe(final UntersuchungsergebnisZytologie ue, final LabimBefundLabortestObjekt lbtest)
	{
		StringBuilder papGruppe = new StringBuilder();

		final UntersuchungsergebnisZytologie.Gruppe gruppe = ue.getGruppe();
		if (gruppe != null)
		{
			final String gruppeValue = gruppe.getValue();
			if (!isNullOrEmpty(gruppeValue))
			{
				papGruppe.append("\nPAP-Gruppe: ").append(gruppeValue);

				lbTestElementNewWithStringTyp("PAP-Gruppe", gruppeValue,
						"7414", gruppeValue, lbtest);
			}

			final String codierungGruppe = gruppe.getCodierungGruppe();
			if (!isNullOrEmpty(codierungGruppe))
			{
				papGruppe.append("(" + codierungGruppe + ")");

				lbTestElementNewWithStringTyp("PAP-Gruppe Codierung", codierungGruppe,
						"7413", codierungGruppe, lbtest);
			}

			lbtest.setPapbefund(papGruppe.toString());
		}
	}

	/**
	 * Adds the Erfassungszeitpunkte Analytik
	 * @param ue : LDT UntersuchungsergebnisZytoligie
	 * @param lbtest : Targetobjekt
	 */
	private void addErfassungZeitpunkteAnalytik(final UntersuchungsergebnisZytologie ue, final LabimBefundLabortestObjekt lbtest)
	{
		if (ue.getTimestampEingangserfassungMaterial() != null) {
			lbTestElementNewWithDatum("Eingangserfassung Material_8220",
					ue.getTimestampEingangserfassungMaterial().getDatum().toDate(), lbtest);
		}

		if (ue.getTimestampBeginnAnalytik() != null) {
			lbTestElementNewWithDatum("Beginn Analytik_8222",
					ue.getTimestampBeginnAnalytik().getDatum().toDate(), lbtest);
		}
		if (ue.getTimestampErgebniserstellung() != null) {
			lbTestElementNewWithDatum("Ergebniserstellung_8223",
					ue.getTimestampErgebniserstellung().getDatum().toDate(), lbtest);
		}
		if (ue.getTimestampQmErfassung() != null) {
			lbTestElementNewWithDatum("QM Erfassung_8224",
					ue.getTimestampQmErfassung().getDatum().toDate(), lbtest);
		}
		if (ue.getTimestampMessung() != null) {
			lbTestElementNewWithDatum("Messung_8225",
					ue.getTimestampMessung().getDatum().toDate(), lbtest);
		}
	}

	/**
	 * Sets the test status from the status code. Grenzwert indicators are joined with newlines,
	 * and each one's notification is added to the report. The indicator field is written only when
	 * at least one indicator exists.
	 */
	protected void addErgebnisStatusErweitert(final LabimBefundObjekt neu820X, final LabimBefundLabortestObjekt lbtest,
			final ErgebnisStatusErweitert ergebnisStatus)
	{
		StringBuilder grenzwert = new StringBuilder();

		if (ergebnisStatus != null)
		{
			if (ergebnisStatus.getErgebnisStatus() != null) {
				lbtest.setTeststatus(ergebnisStatus.getErgebnisStatus().getCode());
			}

			// Grenzwert
			for (final GrenzwertindikatorErweitert gwe : emptyIfNull(ergebnisStatus.getGrenzwertindikator()))
			{
				if (grenzwert.length() > 0) {
					grenzwert.append("\n").append(gwe.getValue().toString());
				}
				else {
					grenzwert = new StringBuilder(gwe.getValue().toString());
				}

				// fehler hinzufügen
				addFehlerToLB820X(neu820X, gwe.getFehlermeldungAufmerksamkeit());
			}
		}
		if (grenzwert.length() > 0) {
			lbtest.setGrenzwertindikator(grenzwert.toString());
		}
	}
}
