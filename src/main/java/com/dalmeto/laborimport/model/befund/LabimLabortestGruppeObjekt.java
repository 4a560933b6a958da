/*
 * Pairs a list of short codes with billing numbers, both passed to the only constructor. There is
 * no no-argument constructor, and the setters return void, so values cannot be chained.
 */
package com.dalmeto.laborimport.model.befund;

public class LabimLabortestGruppeObjekt {
    private String kuerzelListe;// Liste der Kurzzeichen

    private String abrechnungsziffern;


    public LabimLabortestGruppeObjekt(String kuerzelListe, String abrechnungsziffern) {
        this.kuerzelListe = kuerzelListe;
        this.abrechnungsziffern = abrechnungsziffern;
    }


    public String getKuerzelListe() {
        return kuerzelListe;
    }

    public void setKuerzelListe(String kuerzelListe) {
        this.kuerzelListe = kuerzelListe;
    }

    public String getAbrechnungsziffern() {
        return abrechnungsziffern;
    }

    public void setAbrechnungsziffern(String abrechnungsziffern) {
        this.abrechnungsziffern = abrechnungsziffern;
    }


}
