/*
 * Describes one attachment: its metadata plus the ability to write its Base64 content to a file
 * inside a temp folder fixed at construction. writeBase64StringToDatei first calls
 * generateOriginalFilePath, which builds a timestamped name from the display name (or description)
 * and the extension (or file format). It checks that the path stays inside the temp folder and
 * stores it in localAbsolutDokumentPfad. The write then creates missing folders and the file,
 * decodes the content and overwrites the file. Each write produces a fresh path, and path
 * generation can also fill the extension field as a side effect. Setters return this for chaining.
 */
package com.dalmeto.laborimport.model.befund;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimLDTAnhangDateiObjekt {
    /**
     * The logger is keyed to this class through the MethodHandles lookup, so the class name never
     * has to be written out.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());
    /**
     * Set only by the constructor; a null folder is accepted there, but every later write then
     * fails with an IOException during path generation.
     */
    private final File tempFolderForFiles;
    private String originaldokumentPfad;
    /**
     * Replaced with a newly generated path on every write, so a value set earlier through the
     * setter is not used for writing.
     */
    private String localAbsolutDokumentPfad;
    private String anzeigename;
    private String filename;
    private String content;
    private String karteiTypSubPath;
    private Date creationDate;
    private Date lastChangeDate;
    /**
     * When this is null, path generation copies dateiformat into it, so it can become non-null
     * without an explicit setExtension call.
     */
    private String extension;
    private String md5;
    private String zusaetzlicheInformationen;
    private String dateicodierung;
    private String dokumententyp;
    private String fremdbefund;
    private String dateiformat;
    private String verweisAufDatei;
    private String beschreibung;


    // Langzeitarchivierungspfad
    private String langzeitArchivPfad;
    private String externeDokID;


    public LabimLDTAnhangDateiObjekt(File tempFolderForFiles) {
        this.tempFolderForFiles = tempFolderForFiles;
    }

    public String getLangzeitArchivPfad() {
        return langzeitArchivPfad;
    }

    public LabimLDTAnhangDateiObjekt setLangzeitArchivPfad(String langzeitArchivPfad) {
        this.langzeitArchivPfad = langzeitArchivPfad;
        return this;
    }

    public String getExterneDokID() {
        return externeDokID;
    }

    public LabimLDTAnhangDateiObjekt setExterneDokID(String externeDokID) {
        this.externeDokID = externeDokID;
        return this;
    }

    public File getTempFolderForFiles() {
        return tempFolderForFiles;
    }

    public String getDateicodierung() {
        return dateicodierung;
    }

    public LabimLDTAnhangDateiObjekt setDateicodierung(String dateicodierung) {
        this.dateicodierung = dateicodierung;
        return this;
    }

    public String getDokumententyp() {
        return dokumententyp;
    }

    public LabimLDTAnhangDateiObjekt setDokumententyp(String dokumententyp) {
        this.dokumententyp = dokumententyp;
        return this;
    }

    public String getFremdbefund() {
        return fremdbefund;
    }

    public LabimLDTAnhangDateiObjekt setFremdbefund(String fremdbefund) {
        this.fremdbefund = fremdbefund;
        return this;
    }

    public String getVerweisAufDatei() {
        return verweisAufDatei;
    }

    public LabimLDTAnhangDateiObjekt setVerweisAufDatei(String verweisAufDatei) {
        this.verweisAufDatei = verweisAufDatei;
        return this;
    }

    public String getKarteiTypSubPath() {
        return karteiTypSubPath;
    }

    public LabimLDTAnhangDateiObjekt setKarteiTypSubPath(String karteiTypSubPath) {
        this.karteiTypSubPath = karteiTypSubPath;
        return this;
    }



    public String getFilename() {
        return filename;
    }

    public LabimLDTAnhangDateiObjekt setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    public String getContent() {
        return content;
    }

    public LabimLDTAnhangDateiObjekt setContent(String content) {
        this.content = content;
        return this;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public LabimLDTAnhangDateiObjekt setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public Date getLastChangeDate() {
        return lastChangeDate;
    }

    public LabimLDTAnhangDateiObjekt setLastChangeDate(Date lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public LabimLDTAnhangDateiObjekt setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String getZusaetzlicheInformationen() {
        return zusaetzlicheInformationen;
    }

    public LabimLDTAnhangDateiObjekt setZusaetzlicheInformationen(String zusaetzlicheInformationen) {
        this.zusaetzlicheInformationen = zusaetzlicheInformationen;
        return this;
    }

    /**
     * Decodes the given Base64 text and writes it to a new file under tempFolderForFiles,
     * returning nothing. Path generation has to run first because the path is read right after it.
     * A null temp folder or a path outside that folder raises an IOException before anything
     * touches the disk. The outer catch logs the full exception and rethrows a new IOException
     * that carries only the message text.
     */
    public void writeBase64StringToDatei(String base64string) throws IOException {
        try {
            generateOriginalFilePath(false);

            File file = new File(getLocalAbsolutDokumentPfad());
            // Normally absent because the name carries a millisecond timestamp; if the file does
            // exist, it is reused and overwritten below.
            if(!file.exists()) {
                // Parentfolder Prüfen
                File parentDir = file.getParentFile();
                // Folders are created only when the parent is missing; the mkdirs result is not
                // checked, so a failure here shows up as the IOException from createNewFile.
                if(parentDir != null && !parentDir.isDirectory()) {
                    file.getParentFile().mkdirs();
                }

                try {
                    // The boolean result is not used; the output stream below creates or truncates
                    // the file in any case.
                    file.createNewFile();
                } catch (IOException e) {
                    LOG.error("Unable to create File: " + file.getAbsolutePath() + e.getLocalizedMessage());
                    // This exception is caught again by the outer handler, so the final message
                    // reads "Unable to create or write File: Unable to create File: ...".
                    throw new IOException("Unable to create File: " + file.getAbsolutePath() + e.getLocalizedMessage());
                }
                LOG.debug("Created File: " + file.getAbsolutePath());
            }else {
                LOG.debug("Loaded File: "+ file.getAbsolutePath());
            }
            // Opening the stream without append overwrites any existing file. The MIME decoder skips
            // line breaks between joined Base64 parts; a broken end of the base64 still throws
            // IllegalArgumentException, which the IOException catch does not wrap.
            try (FileOutputStream fos = new FileOutputStream(file.getAbsolutePath())) {
                fos.write(Base64.getMimeDecoder().decode(base64string));
            }
        }catch (IOException ioException) {
            LOG.error("Fehler beim Verarbeiten des Obj_Anhang: \n", ioException);
            throw new IOException("Unable to create or write File: " + ioException.getLocalizedMessage());
        }
    }

    /**
     * Builds the target path and stores it in localAbsolutDokumentPfad, throwing an IOException
     * instead when no temp folder is set or the path would leave it. Example: folder /tmp/labim,
     * no display name, beschreibung "Befund", extension null, dateiformat "pdf". The extension
     * field becomes "pdf" and the path becomes /tmp/labim/<17-digit
     * timestamp>_LDT_Anhang_Befund.pdf.
     */
    private void generateOriginalFilePath(boolean newFile) throws IOException {
        // Pfad im Temp-Ordner: <Zeitstempel>_LDT_Anhang_<Anzeigename>.<Extension>
        if(tempFolderForFiles != null) {
            // Millisecond resolution gives a 17-digit stamp; a new formatter per call means no
            // SimpleDateFormat instance is shared between threads.
            DateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String dateString = dateFormatter.format(new Date());

            String anzeigename = getAnzeigename();
            // Both null and empty display names fall back to the description.
            if(anzeigename == null || anzeigename.isEmpty()) {
                anzeigename = getBeschreibung();
            }
            if(anzeigename == null || anzeigename.isEmpty()) {
                // The last fallback uses Date.toString(), whose text contains spaces and colons,
                // followed by an underscore.
                anzeigename = new Date() + "_";
            }

            // Extension
            String extension = getExtension();
            // Only null triggers the fallback; an empty extension stays empty and dateiformat is
            // not used.
            if(extension == null) {
                extension = getDateiformat();
                LOG.debug("Dateifomrat {} als Extension verwendet",extension);
                // Storing the fallback means a second call sees a non-null extension and skips
                // this branch.
                setExtension(extension);
            }
            // The dot is added only for a non-empty extension, so with both extension and
            // dateiformat missing, the file has no suffix.
            if(extension != null && !extension.isEmpty()) {
                extension = "." + extension;
            }else {
                extension = "";
            }

            String kompletterPfad = tempFolderForFiles.getAbsolutePath() + "/" + dateString+ "_LDT_Anhang_" + anzeigename + extension;
            // The canonical form resolves "..", "." and symbolic links, so the comparison below
            // sees where the file would really land.
            String basisPfad = tempFolderForFiles.getCanonicalPath();
            // The trailing separator keeps a sibling such as /tmp/labim2 from passing as inside
            // /tmp/labim; a display name like "../x" that resolves outside the folder is rejected.
            String basisPraefix = basisPfad.endsWith(File.separator) ? basisPfad : basisPfad + File.separator;
            if(!new File(kompletterPfad).getCanonicalPath().startsWith(basisPraefix)) {
                throw new IOException("Pfad für Anhang liegt außerhalb von tempFolderForFiles: " + kompletterPfad);
            }
            LOG.debug("Lokaler Pfad für neuen Anhang {}", kompletterPfad);
            // The stored path is the non-canonical form built above, not the canonical one used
            // for the check.
            setLocalAbsolutDokumentPfad(kompletterPfad);
        }else {
            throw new IOException("kein tempFolderForFiles angegeben, daher können keine Anhänge erzeugt werden");
        }
    }

    public String getLocalAbsolutDokumentPfad() {
        return localAbsolutDokumentPfad;
    }

    public LabimLDTAnhangDateiObjekt setLocalAbsolutDokumentPfad(String localAbsolutDokumentPfad) {
        // "nixx" is only written to the log for null; the field itself is set to null.
        LOG.debug("setze localAbsolutDokumentPfad auf {}",localAbsolutDokumentPfad != null ? localAbsolutDokumentPfad : "nixx");
        this.localAbsolutDokumentPfad = localAbsolutDokumentPfad;
        return this;
    }




    public String getAnzeigename() {
        return anzeigename;
    }

    public String getBeschreibung() {
        return beschreibung;
    }

    public LabimLDTAnhangDateiObjekt setBeschreibung(String beschreibung) {
        this.beschreibung = beschreibung;
        return this;
    }

    public String getExtension() {
        return extension;
    }

    public String getDateiformat() {
        return dateiformat;
    }

    public LabimLDTAnhangDateiObjekt setDateiformat(String dateiformat) {
        this.dateiformat = dateiformat;
        return this;
    }

    public LabimLDTAnhangDateiObjekt setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    public LabimLDTAnhangDateiObjekt setAnzeigename(String anzeigename) {
        this.anzeigename = anzeigename;
        return this;
    }

    public String getOriginaldokumentPfad() {
        return originaldokumentPfad;
    }

    public LabimLDTAnhangDateiObjekt setOriginaldokumentPfad(String originaldokumentPfad) {
        LOG.debug("setze originaldokumentPfad auf {}",originaldokumentPfad != null ? originaldokumentPfad : "nixx");
        this.originaldokumentPfad = originaldokumentPfad;
        return this;
    }
}
