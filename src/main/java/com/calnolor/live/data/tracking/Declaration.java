/*
 * Holds a subject, copula and complement and turns them into a Variable.
 */
package com.calnolor.live.data.tracking;

import com.calnolor.live.data.modeling.Type;
import com.calnolor.live.data.modeling.Variable;

import notary.Label;

public class Declaration {

    private String subject;
    private String copula;
    private String complement;

    /**
     * Builds a Variable named by the subject whose entity instance gets a new Type labelled from
     * the complement; the copula is not read here. A subject x with complement Point gives a
     * variable x of the type labelled Point.
     */
    public Variable toVariable() {

        Variable variable = new Variable();

        variable.setName(subject);

        Instance instance = new Instance();
        Type type = new Type();

        type.setName(Label.create(complement));
        instance.setType(type);

        variable.setEntityInstance(instance);

        return variable;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCopula() {
        return copula;
    }

    public void setCopula(String copula) {
        this.copula = copula;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }
}
