/*
 * Carries one collected error: a numeric code, a text, an optional kind, a creation time and an
 * optional exception. Constructors given only a text or an exception set the code to 10; the
 * no-argument constructor leaves it at 0. Nothing sets the creation time automatically. Setters
 * return this so values can be chained.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.Date;

/*
  Objekt zum Transport von gesammelten Fehlerinformationen (Fehlercode und Fehlertext als Standardausprägung, aber ggf. auch Exception oder komplexeres Objekt)
 */
public class LabimLDTFehler {
    private int code;
    private String text;
    private String art;
    /**
     * Stays null unless setErstellt is called.
     */
    private Date erstellt;
    private Exception exception;

    /**
     * The Integer is unboxed when passed to setCode(int), so a null code throws a
     * NullPointerException.
     */
    public LabimLDTFehler(String fehlerText, Integer fehlerCode) {
        super();
        this.text = fehlerText;
        this.setCode(fehlerCode);
    }
    public LabimLDTFehler(String fehlerText) {
        super();
        this.text = fehlerText;
        this.setCode(10);
    }

    public LabimLDTFehler(Exception exception) {
        super();
        this.exception = exception;
        // The text comes from the exception's localized message and can therefore be null; a null
        // exception argument fails here with a NullPointerException.
        this.setText(exception.getLocalizedMessage());
        this.setCode(10);
    }

    public LabimLDTFehler() {
        super();
    }

    public Exception getException() {
        return exception;
    }

    public LabimLDTFehler setException(Exception exception) {
        this.exception = exception;
        return this;
    }

    public int getCode() {
        return code;
    }

    public LabimLDTFehler setCode(int code) {
        this.code = code;
        return this;
    }

    public String getText() {
        return text;
    }

    public LabimLDTFehler setText(String text) {
        this.text = text;
        return this;
    }

    public String getArt() {
        return art;
    }

    public LabimLDTFehler setArt(String art) {
        this.art = art;
        return this;
    }

    public Date getErstellt() {
        return erstellt;
    }

    public LabimLDTFehler setErstellt(Date erstellt) {
        this.erstellt = erstellt;
        return this;
    }
}
