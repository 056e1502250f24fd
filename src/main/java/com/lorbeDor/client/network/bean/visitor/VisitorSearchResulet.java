package com.lorbeDor.client.network.bean.visitor;

/**
 * One visitor record: who came, the kind of visit, why, when (epoch ms), and its approval status
 * ("2" approved, "3" refused, anything else waiting).
 */
public class VisitorSearchResulet {
    private String id;
    private String name;
    private String phone;
    private String typeName;
    private String cause;
    private long visitTime;
    private String agreeStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCause() {
        return cause;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public String getAgreeStatus() {
        return agreeStatus;
    }
}
