package com.selnenia.asm.rest.common.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A link from a REST resource to a related one, in the shape of an HTTP Link header value
 * (RFC 8288): the target URI, the relation, a human-readable title and the target's type.
 */
@XmlRootElement(name = "link")
@XmlAccessorType(XmlAccessType.FIELD)
public class Link {

    /**
     * The relations the program's links use, with their registered relation names.
     */
    public enum RelationType {
        FIRST("first"),
        PREV("prev"),
        NEXT("next"),
        LAST("last"),
        SELF("self");

        private final String name;

        RelationType(String name) {
            this.name = name;
        }

        /**
         * @return the relation name as written in a rel parameter, such as "next"
         */
        public String getName() {
            return name;
        }
    }

    @XmlAttribute
    private String title;

    @XmlAttribute
    private String href;

    @XmlAttribute
    private String rel;

    @XmlAttribute
    private String type;

    public Link() {
    }

    public Link(String title, String href, RelationType relationType) {
        this.title = title;
        this.href = href;
        this.rel = relationType == null ? null : relationType.getName();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * @return the relation name, such as "self"
     */
    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    /**
     * @return the type of the target resource, such as "Server"
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
