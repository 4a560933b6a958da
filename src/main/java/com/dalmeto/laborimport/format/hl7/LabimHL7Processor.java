/*
 * Reads an HL7 file as text, parses it with the HAPI pipe parser without validation and hands
 * 2.5.1 messages to LabimHL7V251Processor, which fills the import object. Several other versions
 * are parsed a second time into the 2.5.1 model so they take the same path. Any version still not
 * 2.5.1 marks the import object and throws a RuntimeException. The HAPI context is opened per call
 * and closed when the call ends.
 */
package com.dalmeto.laborimport.format.hl7;

import ca.uhn.hl7v2.DefaultHapiContext;
import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.HapiContext;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.parser.CanonicalModelClassFactory;
import ca.uhn.hl7v2.parser.Parser;
import ca.uhn.hl7v2.validation.impl.ValidationContextFactory;

import com.dalmeto.laborimport.format.LabimFormatProcessor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimHL7Processor extends LabimFormatProcessor {

	public static final List<Charset> AVAILABLE_CHARSETS = Arrays.asList(
			StandardCharsets.US_ASCII,
			StandardCharsets.ISO_8859_1,
			StandardCharsets.UTF_8,
			Charset.forName("ISO8859-15")
	);
	public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());
	/**
	 * Version of the most recent message; every call to process(String, String) overwrites it.
	 */
	private String version;

	/**
	 * Hides the base class field; process(LabimLabordatenImportObjekt) sets it before delegating
	 * to process(String, String), which reads it.
	 */
	private LabimLabordatenImportObjekt labordatenImportObjekt;


	@Override
	public LabimLabordatenImportObjekt process(LabimLabordatenImportObjekt labordatenImportObjekt) throws IOException, HL7Exception {
		this.labordatenImportObjekt = labordatenImportObjekt;
		Path path = labordatenImportObjekt.getFile().toPath();
		// A charset already set on the import object is used as is; otherwise ISO-8859-1 is used
		// and logged at error level.
		Charset guessFileEncoding = labordatenImportObjekt.getCharset();
		if (guessFileEncoding != null) {
			LOG.info("Charset erraten: {}", guessFileEncoding.displayName());
		} else {
			guessFileEncoding = StandardCharsets.ISO_8859_1;
			LOG.error("Charset auf:{} gesetzt, altes Verhalten", guessFileEncoding.displayName());
		}
		String text = new String(Files.readAllBytes(path), guessFileEncoding);
		return process(text, path.getFileName().toString());
	}

	public LabimLabordatenImportObjekt process(String input, String dateiname) throws HL7Exception, IOException {
		// Only when this instance has no import object yet, e.g. a direct call with a string, a
		// new LAB-type object is created and returned.
		if (labordatenImportObjekt == null) {
			labordatenImportObjekt = new LabimLabordatenImportObjekt(null, LabimLabordatenImportTyp.LABORDATENDATEI_LAB);
		}
		HapiContext context = new DefaultHapiContext();
		// With validation switched off, messages that break HL7 rules still parse.
		context.setValidationContext(ValidationContextFactory.noValidation()); // no validation
		try {
			Parser parser = context.getPipeParser();
			Message message = parser.parse(input);
			version = message.getVersion(); // Version wird abgelesen z.B. "2.5.1"
			LOG.debug("HL7 Version: {}", version);
			// These versions are re-parsed with a 2.5.1 canonical model, so the message classes
			// match the v251 types that LabimHL7V251Processor checks with instanceof. The version
			// is then read again from the new message, so the 2.5.1 check below decides.
			if ("2.5".equals(version) || "2.4".equals(version) || "2.3".equals(version) || "2.3.1".equals(version) || "2.2".equals(version) || "2.1".equals(version) || "2.7".equals(version)) {
				// Diese HL7 Versionen werden erneut als 2.5.1 geparst
				CanonicalModelClassFactory mcf = new CanonicalModelClassFactory("2.5.1");
				context.setModelClassFactory(mcf);
				parser = context.getPipeParser();
				message = parser.parse(input);
				LOG.info("HL7-Version für Import von {} auf geändert {}", version, message.getVersion());
				version = message.getVersion();
			}
			if ("2.5.1".equals(version)) {
				LabimHL7V251Processor processor = new LabimHL7V251Processor();
				processor.process(message, labordatenImportObjekt);
				return labordatenImportObjekt;
			} else {
				// The error is recorded on the import object before the throw, so the caller can
				// still see it there.
				labordatenImportObjekt.setFehlerUnbekannteVersion("Labordaten mit HL7 Version " + version + " wird nicht unterstützt.");
				throw new RuntimeException("HL7-Version " + version + " wird (noch) nicht unterstützt.");
			}
		} finally {
			// Runs on success and on any exception, so the context is closed in every case.
			context.close();
		}
	}


}
