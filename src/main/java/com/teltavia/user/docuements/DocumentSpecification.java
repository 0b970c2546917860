/*
 * Serializable holder that Gson fills from each entry of a document specification response: a
 * description, a name, a float count and the documents it lists. AddDocuments reads only the
 * description, for the HTML summary, and docList, for the rows.
 */
package com.teltavia.user.docuements;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentSpecification implements Serializable {
    private float intRequiredDocs;
    private String intDocListDescription;
    private String intDocListName;
    /**
     * Gson leaves this null when the entry has no docList key.
     */
    ArrayList<Documents> docList;

    public ArrayList<Documents> getDocList() {
        return docList;
    }

    public void setDocList(ArrayList<Documents> docList) {
        this.docList = docList;
    }

    public String getIntDocListDescription() {
        return intDocListDescription;
    }

    public String getIntDocListName() {
        return intDocListName;
    }

    public float getIntRequiredDocs() {
        return intRequiredDocs;
    }

    public void setIntDocListDescription(String intDocListDescription) {
        this.intDocListDescription = intDocListDescription;
    }

    public void setIntDocListName(String intDocListName) {
        this.intDocListName = intDocListName;
    }

    public void setIntRequiredDocs(float intRequiredDocs) {
        this.intRequiredDocs = intRequiredDocs;
    }
}
