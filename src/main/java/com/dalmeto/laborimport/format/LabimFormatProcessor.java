/*
 * Routes a lab-data import object to the processor for its format type (three LDT variants or HL7)
 * and records the checked exceptions those processors throw as errors on the object instead of
 * passing them on. It also holds helpers that subclasses use to build test-element objects, fill
 * in their name, value, type, field code, explanation and version, and attach them to a test.
 * Every builder returns null and attaches nothing when the name is missing or the value is
 * unusable.
 */
package com.dalmeto.laborimport.format;

import ca.uhn.hl7v2.HL7Exception;

import com.dalmeto.laborimport.format.hl7.LabimHL7Processor;
import com.dalmeto.laborimport.format.ldt.LabimLDT2Processor;
import com.dalmeto.laborimport.format.ldt.LabimLDT30Processor;
import com.dalmeto.laborimport.format.ldt.LabimLDT31Processor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLbTestElementObjekt;
import com.dalmeto.laborimport.model.enums.LabimLaborFormatTyp;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimFormatProcessor {
	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

	/**
	 * Set by importiereLabordatenObjekt before dispatch; LabimHL7Processor declares its own
	 * private field of the same name, which hides this one inside that class.
	 */
	protected LabimLabordatenImportObjekt labordatenImportObjekt;

	/**
	 * Strips and upper-cases both strings in the German locale, then scores (longer length −
	 * Levenshtein distance) / longer length: "ABC" and "abd " give (3−1)/3 ≈ 0.667, identical text
	 * gives 1.0, and two empty or null inputs give 0.0/0.0, which is NaN.
	 */
	protected static double similarity(String s1, String s2) {

		s1 = StringUtils.stripToEmpty(s1);
		s2 = StringUtils.stripToEmpty(s2);

		s1 = s1.toUpperCase(Locale.GERMAN);
		s2 = s2.toUpperCase(Locale.GERMAN);

		String longer = s1, shorter = s2;
		// Dividing by the longer length keeps the score between 0 and 1, because the distance
		// never exceeds that length.
		if (s1.length() < s2.length()) { // longer should always have greater length
			longer = s2;
			shorter = s1;
		}
		int longerLength = longer.length();
		return (longerLength - StringUtils.getLevenshteinDistance(longer, shorter)) / (double) longerLength;
	}

	public static <T> Iterable<T> emptyIfNull(Iterable<T> iterable) {
		return iterable == null ? Collections.emptyList() : iterable;
	}

	/**
	 * Each known format gets a fresh processor and returns right after it runs; an unknown or null
	 * format only leads to a log entry or an error entry.
	 */
	public void importiereLabordatenObjekt(LabimLabordatenImportObjekt labordatenImportObjekt) {
		this.labordatenImportObjekt = labordatenImportObjekt;

		LabimLaborFormatTyp labimLaborFormatTyp = labordatenImportObjekt.getLaborFormat();

		if (labimLaborFormatTyp != null) {
			try {
				switch (labimLaborFormatTyp) {
					case LABIM_LABOR_FORMAT_TYP_LDT2: {
						new LabimLDT2Processor().process(this.labordatenImportObjekt);
						return;
					}
					case LABIM_LABOR_FORMAT_TYP_LDT30: {
						new LabimLDT30Processor().process(this.labordatenImportObjekt);
						return;
					}
					case LABIM_LABOR_FORMAT_TYP_LDT31: {
						new LabimLDT31Processor().process(this.labordatenImportObjekt);
						return;
					}
					case LABIM_LABOR_FORMAT_TYP_HL7: {
						new LabimHL7Processor().process(this.labordatenImportObjekt);
						return;
					}
					case LABIM_LABOR_FORMAT_TYP_unknown:
						LOG.error("unbekannter Typ ");
						break;
					default:
						break;
				}
				// Reached only when no case returned: the unknown type logs twice, once with its
				// value here.
				LOG.error("unbekannter Typ {}", labimLaborFormatTyp);
			} catch (IOException e) {
				this.labordatenImportObjekt.addFehler(e);
			} catch (HL7Exception e) {
				this.labordatenImportObjekt.addFehler(e);
			}
		} else {
			this.labordatenImportObjekt.addFehler("kein FormatTyp (HL7 LDT) gesetzt");
		}
	}

	/**
	 * The base version returns null; LabimHL7Processor overrides it with the real import.
	 */
	public LabimLabordatenImportObjekt process(LabimLabordatenImportObjekt labordatenImportObjekt) throws IOException, HL7Exception {
		return null;
	}

	/**
	 * Date elements always get type 4; a null or empty name or a null date yields null.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithDatum(String bezeichner, Date datum, LabimBefundLabortestObjekt test) {
		if (bezeichner == null || bezeichner.length() <= 0 || datum == null)
			return null;
		LabimBefundLbTestElementObjekt lbTestElement = new LabimBefundLbTestElementObjekt();
		lbTestElement.setBezeichner(bezeichner);
		lbTestElement.setWertAsDatum(datum);
		lbTestElement.setTyp(4);
		if (test != null)
			test.addLabimBefundLbTestElementObjekte(lbTestElement);
		return lbTestElement;
	}

	/**
	 * Same as the Date overload, with the Joda date converted through toDate.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithDatum(String bezeichner, LocalDate datum, LabimBefundLabortestObjekt test) {
		if (bezeichner == null || bezeichner.length() <= 0 || datum == null)
			return null;
		LabimBefundLbTestElementObjekt lbTestElement = new LabimBefundLbTestElementObjekt();
		lbTestElement.setBezeichner(bezeichner);
		lbTestElement.setWertAsDatum(datum.toDate());
		lbTestElement.setTyp(4);
		if (test != null)
			test.addLabimBefundLbTestElementObjekte(lbTestElement);
		return lbTestElement;
	}

	/**
	 * The value becomes "1" or "0" and the explanation "ja" or "nein"; null counts as false.
	 * boolToString never returns null, so an element is created whenever the name is non-empty.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithString(String bezeichner, Boolean wert, Integer typ, String feldkennung,
																		LabimBefundLabortestObjekt test) {
		String erlString = "ja";
		if (!Boolean.TRUE.equals(wert))
			erlString = "nein";

		return lbTestElementNewWithString(bezeichner, boolToString(wert), typ, feldkennung, erlString, test);

	}

	/**
	 * Fixes the version at 1.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithString(String bezeichner, String wert, Integer typ, String feldkennung, String erlaeuterung,
																		LabimBefundLabortestObjekt test) {
		return lbTestElementNewWithString(bezeichner, wert, typ, feldkennung, erlaeuterung, 1, test);
	}

	public String boolToString(Boolean input) {
		if (input != null) {
			return input ? "1" : "0";
		}
		return "0";
	}

	/**
	 * Core builder the other overloads end in: a null type becomes 0, an empty value string is
	 * still accepted, and only a null or empty name or a null value gives null.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithString(String bezeichner, String wert, Integer typ, String feldkennung, String erlaeuterung, int version,
																		LabimBefundLabortestObjekt test) {
		if (typ == null)
			typ = 0;
		if (bezeichner != null && bezeichner.length() > 0 && wert != null) {
			LabimBefundLbTestElementObjekt lbTestElement = new LabimBefundLbTestElementObjekt();
			lbTestElement.setBezeichner(bezeichner);
			lbTestElement.setWert(wert);
			lbTestElement.setTyp(typ);
			lbTestElement.setFeldkennung(feldkennung);
			lbTestElement.setErlaeuterung(erlaeuterung);
			lbTestElement.setVersion(version);
			if (test != null)
				test.addLabimBefundLbTestElementObjekte(lbTestElement);
			return lbTestElement;
		}
		return null;
	}

	/**
	 * Uses type 1 and goes through the overload that splits off a field code.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithStringTyp(String bezeichner, String wert, LabimBefundLabortestObjekt test) {
		return lbTestElementNewWithString(bezeichner, wert, 1, test);
	}

	/**
	 * Endet der Wert auf "_" gefolgt von vier Zeichen, werden diese vier Zeichen als Feldkennung
	 * abgetrennt und der Rest als Wert verwendet.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithString(String bezeichner, String wert, Integer typ, LabimBefundLabortestObjekt test) {
		// Example: "12.5_ABCD" has length 9 > 5, so the field code is "ABCD" and the value "12.5";
		// exactly "_ABCD" (length 5) stays unsplit. The element gets version 0 and an empty
		// explanation, and an empty value returns null here, unlike the core builder.
		if (isNullOrEmpty(wert))
			return null;
		String fkString = "";
		int l = wert.length();
		if (l > 5) {
			String suffix = wert.substring(l - 5);
			String prefix = wert.substring(0, l - 5);
			if (suffix.startsWith("_")) {
				fkString = suffix.substring(1);
				wert = prefix;
			}
		}
		return lbTestElementNewWithString(bezeichner, wert, typ, fkString, "", 0, test);
	}

	public static boolean isNullOrEmpty(String s) {
		if (s == null || s.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Type 1 and version 1, with the field code and explanation passed through unchanged.
	 */
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithStringTyp(String bezeichner, String wert, String feldkennung, String erlaeuterung, LabimBefundLabortestObjekt test) {
		return lbTestElementNewWithString(bezeichner, wert, 1, feldkennung, erlaeuterung, test);
	}

	public <T> boolean isNullOrEmpty(List<T> iterable) {
		if (iterable == null || iterable.isEmpty()) {
			return true;
		}
		return false;
	}
}
