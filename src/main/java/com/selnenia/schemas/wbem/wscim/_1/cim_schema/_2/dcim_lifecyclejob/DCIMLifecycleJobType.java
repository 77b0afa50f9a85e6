/*
 * Maps one lifecycle job record of the DCIM_LifecycleJob_Type schema type to Java through JAXB.
 * JAXB uses field access: unmarshalling fills the protected fields directly in propOrder order,
 * and marshalling writes them back in that same order. Unknown trailing elements go to the any
 * list, and attributes with no property go to the otherAttributes map. Single-valued properties
 * have plain get/set pairs, but the three list properties have only getters, which create an empty
 * list on first call, so callers change the returned list itself. toString, equals and hashCode
 * each walk the properties in propOrder order through a jaxb2-commons strategy object, treat a
 * null list and an empty list alike, and leave otherAttributes out.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimDateTime;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedInt;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;
import org.jvnet.jaxb2_commons.lang.Equals2;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy2;
import org.jvnet.jaxb2_commons.lang.HashCode2;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy2;
import org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy;
import org.jvnet.jaxb2_commons.lang.ToString2;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy2;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * FIELD access makes JAXB read and write the fields below directly, so unmarshalling never runs
 * the setters or the lazy list getters, and every reader of a list field below checks it for null
 * rather than assuming a getter has run. propOrder fixes the order in which the child elements are
 * marshalled, with any last. Adding or removing a property means keeping four lists in step: this
 * order, the field list, and the blocks in appendFields, equals and hashCode.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_LifecycleJob_Type", propOrder = { "caption", "communicationStatus", "deleteOnCompletion", "description", "detailedStatus", "elapsedTime", "elementName", "errorCode", "errorDescription", "generation", "healthState", "installDate", "instanceID", "jobRunTimes", "jobStartTime", "jobState", "jobStatus", "jobUntilTime", "localOrUtcTime", "message", "messageArguments", "messageID", "name", "notify", "operatingStatus", "operationalStatus", "otherRecoveryAction", "owner", "percentComplete", "primaryStatus", "priority", "recoveryAction", "runDay", "runDayOfWeek", "runMonth", "runStartInterval", "scheduledStartTime", "startTime", "status", "statusDescriptions", "timeBeforeRemoval", "timeOfLastStateChange", "timeSubmitted", "untilTime", "any" })
public class DCIMLifecycleJobType implements Equals2, HashCode2, ToString2 {

    // Caption and the other unimported property types (CommunicationStatus, DetailedStatus,
    // HealthState, JobState and so on) come from this same package. Text, date, boolean and
    // unsigned values use the shared Cim wrapper types from the common package. nillable = true
    // lets a null value be written as an explicitly nil element instead of being dropped.
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    // Like caption, this is null until set or unmarshalled, and toString, equals and hashCode
    // treat null as "not set" through the presence flag they pass alongside it.
    @XmlElement(name = "CommunicationStatus", nillable = true)
    protected CommunicationStatus communicationStatus;
    // This is held as a CimBoolean object and not a primitive, so an absent value is null rather
    // than false; callers must check for null before reading the flag inside.
    @XmlElement(name = "DeleteOnCompletion", nillable = true)
    protected CimBoolean deleteOnCompletion;
    // This is free text in the shared CimString wrapper; this class never looks inside the wrapper
    // and only passes it to the equality, hash and string strategies.
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    // This status uses its own package type rather than a CimString, so values set here must be
    // built as DetailedStatus instances.
    @XmlElement(name = "DetailedStatus", nillable = true)
    protected DetailedStatus detailedStatus;
    // This elapsed time is kept as an opaque CimDateTime; no arithmetic or parsing happens in this
    // class, so any interpretation belongs to the caller.
    @XmlElement(name = "ElapsedTime", nillable = true)
    protected CimDateTime elapsedTime;
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    // The error code sits in a CimUnsignedShort wrapper; this class never unwraps it, so the range
    // of the number is left to that wrapper type.
    @XmlElement(name = "ErrorCode", nillable = true)
    protected CimUnsignedShort errorCode;
    @XmlElement(name = "ErrorDescription", nillable = true)
    protected CimString errorDescription;
    // The generation value uses the unsigned long wrapper and, like the other wrappers, is
    // compared and hashed only through the strategy, never unwrapped here.
    @XmlElement(name = "Generation", nillable = true)
    protected CimUnsignedLong generation;
    // HealthState is a package type rather than a plain number, so setHealthState accepts only
    // that type.
    @XmlElement(name = "HealthState", nillable = true)
    protected HealthState healthState;
    @XmlElement(name = "InstallDate", nillable = true)
    protected CimDateTime installDate;
    // This is one of the three elements declared required (with Name and TimeBeforeRemoval), and
    // none of the three is nillable. The class itself never checks for them, so a null here
    // survives setters, equals and hashCode, and is only caught by whatever validation the caller
    // or marshaller applies.
    @XmlElement(name = "InstanceID", required = true)
    protected CimString instanceID;
    // The run count is a CimUnsignedInt that this class stores and compares without reading its
    // number.
    @XmlElement(name = "JobRunTimes", nillable = true)
    protected CimUnsignedInt jobRunTimes;
    // Note the type: jobStartTime is a CimString, while startTime and scheduledStartTime further
    // down are CimDateTime, so the two kinds of start value cannot be assigned to each other.
    @XmlElement(name = "JobStartTime", nillable = true)
    protected CimString jobStartTime;
    // The job state uses the package's own JobState type, distinct from the free-text jobStatus
    // field two entries below.
    @XmlElement(name = "JobState", nillable = true)
    protected JobState jobState;
    @XmlElement(name = "JobStatus", nillable = true)
    protected CimString jobStatus;
    // As with jobStartTime, this is text (CimString), whereas untilTime near the end of the list
    // is a CimDateTime.
    @XmlElement(name = "JobUntilTime", nillable = true)
    protected CimString jobUntilTime;
    @XmlElement(name = "LocalOrUtcTime", nillable = true)
    protected LocalOrUtcTime localOrUtcTime;
    // The message text and the messageArguments and messageID fields that follow are three
    // separate CimString values; this class does not combine or check them against each other.
    @XmlElement(name = "Message", nillable = true)
    protected CimString message;
    @XmlElement(name = "MessageArguments", nillable = true)
    protected CimString messageArguments;
    @XmlElement(name = "MessageID", nillable = true)
    protected CimString messageID;
    // This is required and not nillable, like instanceID, and it uses the package's Name type
    // rather than a CimString.
    @XmlElement(name = "Name", required = true)
    protected Name name;
    @XmlElement(name = "Notify", nillable = true)
    protected CimString notify;
    @XmlElement(name = "OperatingStatus", nillable = true)
    protected OperatingStatus operatingStatus;
    // This is a repeated element, so the field is a List with no setter. JAXB may leave it null
    // after unmarshalling when no OperationalStatus element appears, and getOperationalStatus
    // creates it on demand.
    @XmlElement(name = "OperationalStatus", nillable = true)
    protected List<OperationalStatus> operationalStatus;
    @XmlElement(name = "OtherRecoveryAction", nillable = true)
    protected CimString otherRecoveryAction;
    @XmlElement(name = "Owner", nillable = true)
    protected CimString owner;
    // The completion figure uses its own PercentComplete type; this class never checks its range.
    @XmlElement(name = "PercentComplete", nillable = true)
    protected PercentComplete percentComplete;
    @XmlElement(name = "PrimaryStatus", nillable = true)
    protected PrimaryStatus primaryStatus;
    // The priority is stored as an unsigned int wrapper and never compared numerically here, only
    // through the equality strategy.
    @XmlElement(name = "Priority", nillable = true)
    protected CimUnsignedInt priority;
    @XmlElement(name = "RecoveryAction", nillable = true)
    protected RecoveryAction recoveryAction;
    // runDay, runDayOfWeek and runMonth each use their own package type and are stored
    // independently; nothing here checks them against each other.
    @XmlElement(name = "RunDay", nillable = true)
    protected RunDay runDay;
    @XmlElement(name = "RunDayOfWeek", nillable = true)
    protected RunDayOfWeek runDayOfWeek;
    @XmlElement(name = "RunMonth", nillable = true)
    protected RunMonth runMonth;
    @XmlElement(name = "RunStartInterval", nillable = true)
    protected CimDateTime runStartInterval;
    @XmlElement(name = "ScheduledStartTime", nillable = true)
    protected CimDateTime scheduledStartTime;
    @XmlElement(name = "StartTime", nillable = true)
    protected CimDateTime startTime;
    @XmlElement(name = "Status", nillable = true)
    protected Status status;
    // This is a second repeated element, made of CimString items. Like operationalStatus, it has
    // no setter and is created lazily by its getter.
    @XmlElement(name = "StatusDescriptions", nillable = true)
    protected List<CimString> statusDescriptions;
    // This is the last of the three required, non-nillable elements; as with instanceID and name,
    // the requirement is declared to JAXB only and is not enforced by this class.
    @XmlElement(name = "TimeBeforeRemoval", required = true)
    protected CimDateTime timeBeforeRemoval;
    @XmlElement(name = "TimeOfLastStateChange", nillable = true)
    protected CimDateTime timeOfLastStateChange;
    @XmlElement(name = "TimeSubmitted", nillable = true)
    protected CimDateTime timeSubmitted;
    @XmlElement(name = "UntilTime", nillable = true)
    protected CimDateTime untilTime;
    // This catch-all list receives any child elements left after UntilTime. With lax = true,
    // elements whose names the JAXB context knows are unmarshalled into their bound objects, and
    // the rest are kept as DOM elements, so items may be of mixed types.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // This field collects every attribute on the element that has no property, keyed by qualified
    // name. It is created up front and has no setter, so its identity never changes. It takes no
    // part in toString, equals or hashCode.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the caption property.
    * @return property caption
     */
    public Caption getCaption() {
        // This returns the field itself with no copy, so changing the returned Caption changes
        // this object; the same holds for every single-valued getter here.
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * @param value is the property caption to be set
     */
    public void setCaption(Caption value) {
        // This stores the reference exactly as given, null included. Passing null clears the
        // property, which the comparison and string methods then report as unset.
        this.caption = value;
    }

    /**
     * Gets the value of the communicationStatus property.
    * @return property communicationStatus
     */
    public CommunicationStatus getCommunicationStatus() {
        // A plain field read; it returns null when neither a setter nor unmarshalling has supplied
        // a value.
        return communicationStatus;
    }

    /**
     * Sets the value of the communicationStatus property.
     * @param value is the property communicationStatus to be set
     */
    public void setCommunicationStatus(CommunicationStatus value) {
        // There is no validation, so any CommunicationStatus instance, or null, is accepted.
        this.communicationStatus = value;
    }

    /**
     * Gets the value of the deleteOnCompletion property.
    * @return property deleteOnCompletion
     */
    public CimBoolean getDeleteOnCompletion() {
        // This returns null, not a false value, when the element was absent, so callers must check
        // for null before unwrapping.
        return deleteOnCompletion;
    }

    /**
     * Sets the value of the deleteOnCompletion property.
     * @param value is the property deleteOnCompletion to be set
     */
    public void setDeleteOnCompletion(CimBoolean value) {
        // A null here means the flag is unset rather than false, and the two states compare as
        // different in equals.
        this.deleteOnCompletion = value;
    }

    /**
     * Gets the value of the description property.
    * @return property description
     */
    public CimString getDescription() {
        // Read without side effects; equals and hashCode call this getter as well, so it must stay
        // free of lazy creation.
        return description;
    }

    /**
     * Sets the value of the description property.
     * @param value is the property description to be set
     */
    public void setDescription(CimString value) {
        this.description = value;
    }

    /**
     * Gets the value of the detailedStatus property.
    * @return property detailedStatus
     */
    public DetailedStatus getDetailedStatus() {
        // This returns the shared DetailedStatus instance held by this object, not a copy.
        return detailedStatus;
    }

    /**
     * Sets the value of the detailedStatus property.
     * @param value is the property detailedStatus to be set
     */
    public void setDetailedStatus(DetailedStatus value) {
        this.detailedStatus = value;
    }

    /**
     * Gets the value of the elapsedTime property.
    * @return property elapsedTime
     */
    public CimDateTime getElapsedTime() {
        // The CimDateTime comes back as stored, and no conversion to a Java time type happens
        // here.
        return elapsedTime;
    }

    /**
     * Sets the value of the elapsedTime property.
     * @param value is the property elapsedTime to be set
     */
    public void setElapsedTime(CimDateTime value) {
        this.elapsedTime = value;
    }

    /**
     * Gets the value of the elementName property.
    * @return property elementName
     */
    public CimString getElementName() {
        return elementName;
    }

    /**
     * Sets the value of the elementName property.
     * @param value is the property elementName to be set
     */
    public void setElementName(CimString value) {
        this.elementName = value;
    }

    /**
     * Gets the value of the errorCode property.
    * @return property errorCode
     */
    public CimUnsignedShort getErrorCode() {
        // This can be null even when a job has run, because nothing in this class sets it; callers
        // must handle null.
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * @param value is the property errorCode to be set
     */
    public void setErrorCode(CimUnsignedShort value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the errorDescription property.
    * @return property errorDescription
     */
    public CimString getErrorDescription() {
        return errorDescription;
    }

    /**
     * Sets the value of the errorDescription property.
     * @param value is the property errorDescription to be set
     */
    public void setErrorDescription(CimString value) {
        this.errorDescription = value;
    }

    /**
     * Gets the value of the generation property.
    * @return property generation
     */
    public CimUnsignedLong getGeneration() {
        // The wrapper object comes back as stored, so any change to it changes this object too.
        return generation;
    }

    /**
     * Sets the value of the generation property.
     * @param value is the property generation to be set
     */
    public void setGeneration(CimUnsignedLong value) {
        this.generation = value;
    }

    /**
     * Gets the value of the healthState property.
    * @return property healthState
     */
    public HealthState getHealthState() {
        return healthState;
    }

    /**
     * Sets the value of the healthState property.
     * @param value is the property healthState to be set
     */
    public void setHealthState(HealthState value) {
        // No range or enumeration check is made, so any HealthState the caller builds is stored.
        this.healthState = value;
    }

    /**
     * Gets the value of the installDate property.
    * @return property installDate
     */
    public CimDateTime getInstallDate() {
        return installDate;
    }

    /**
     * Sets the value of the installDate property.
     * @param value is the property installDate to be set
     */
    public void setInstallDate(CimDateTime value) {
        this.installDate = value;
    }

    /**
     * Gets the value of the instanceID property.
    * @return property instanceID
     */
    public CimString getInstanceID() {
        // This may return null despite the element being required, for example on an object built
        // with new and never filled.
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * @param value is the property instanceID to be set
     */
    public void setInstanceID(CimString value) {
        // Accepting null here produces an object that lacks a required element, and the class
        // gives no warning.
        this.instanceID = value;
    }

    /**
     * Gets the value of the jobRunTimes property.
    * @return property jobRunTimes
     */
    public CimUnsignedInt getJobRunTimes() {
        return jobRunTimes;
    }

    /**
     * Sets the value of the jobRunTimes property.
     * @param value is the property jobRunTimes to be set
     */
    public void setJobRunTimes(CimUnsignedInt value) {
        this.jobRunTimes = value;
    }

    /**
     * Gets the value of the jobStartTime property.
    * @return property jobStartTime
     */
    public CimString getJobStartTime() {
        // This returns text, not a CimDateTime; callers needing a time must parse it themselves.
        return jobStartTime;
    }

    /**
     * Sets the value of the jobStartTime property.
     * @param value is the property jobStartTime to be set
     */
    public void setJobStartTime(CimString value) {
        this.jobStartTime = value;
    }

    /**
     * Gets the value of the jobState property.
    * @return property jobState
     */
    public JobState getJobState() {
        // The returned JobState is the shared instance, so callers that want to keep a snapshot
        // must copy it themselves.
        return jobState;
    }

    /**
     * Sets the value of the jobState property.
     * @param value is the property jobState to be set
     */
    public void setJobState(JobState value) {
        this.jobState = value;
    }

    /**
     * Gets the value of the jobStatus property.
    * @return property jobStatus
     */
    public CimString getJobStatus() {
        return jobStatus;
    }

    /**
     * Sets the value of the jobStatus property.
     * @param value is the property jobStatus to be set
     */
    public void setJobStatus(CimString value) {
        this.jobStatus = value;
    }

    /**
     * Gets the value of the jobUntilTime property.
    * @return property jobUntilTime
     */
    public CimString getJobUntilTime() {
        return jobUntilTime;
    }

    /**
     * Sets the value of the jobUntilTime property.
     * @param value is the property jobUntilTime to be set
     */
    public void setJobUntilTime(CimString value) {
        this.jobUntilTime = value;
    }

    /**
     * Gets the value of the localOrUtcTime property.
    * @return property localOrUtcTime
     */
    public LocalOrUtcTime getLocalOrUtcTime() {
        // This returns the stored LocalOrUtcTime, or null when unset; this class does not use it
        // to adjust any of the date fields.
        return localOrUtcTime;
    }

    /**
     * Sets the value of the localOrUtcTime property.
     * @param value is the property localOrUtcTime to be set
     */
    public void setLocalOrUtcTime(LocalOrUtcTime value) {
        this.localOrUtcTime = value;
    }

    /**
     * Gets the value of the message property.
    * @return property message
     */
    public CimString getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * @param value is the property message to be set
     */
    public void setMessage(CimString value) {
        this.message = value;
    }

    /**
     * Gets the value of the messageArguments property.
    * @return property messageArguments
     */
    public CimString getMessageArguments() {
        return messageArguments;
    }

    /**
     * Sets the value of the messageArguments property.
     * @param value is the property messageArguments to be set
     */
    public void setMessageArguments(CimString value) {
        this.messageArguments = value;
    }

    /**
     * Gets the value of the messageID property.
    * @return property messageID
     */
    public CimString getMessageID() {
        return messageID;
    }

    /**
     * Sets the value of the messageID property.
     * @param value is the property messageID to be set
     */
    public void setMessageID(CimString value) {
        this.messageID = value;
    }

    /**
     * Gets the value of the name property.
    * @return property name
     */
    public Name getName() {
        // As with instanceID, null is possible here although the schema marks Name as required.
        return name;
    }

    /**
     * Sets the value of the name property.
     * @param value is the property name to be set
     */
    public void setName(Name value) {
        // No check is made on the value, so an empty or null Name is stored as given.
        this.name = value;
    }

    /**
     * Gets the value of the notify property.
    * @return property notify
     */
    public CimString getNotify() {
        return notify;
    }

    /**
     * Sets the value of the notify property.
     * @param value is the property notify to be set
     */
    public void setNotify(CimString value) {
        this.notify = value;
    }

    /**
     * Gets the value of the operatingStatus property.
    * @return property operatingStatus
     */
    public OperatingStatus getOperatingStatus() {
        return operatingStatus;
    }

    /**
     * Sets the value of the operatingStatus property.
     * @param value is the property operatingStatus to be set
     */
    public void setOperatingStatus(OperatingStatus value) {
        this.operatingStatus = value;
    }

    /**
     * Gets the value of the operationalStatus property.
    * @return property operationalStatus
     */
    public List<OperationalStatus> getOperationalStatus() {
        // Because this property has no setter, creating the list on first read is how callers add
        // items. Repeated calls return the same instance, so two callers share one list.
        if (operationalStatus == null) {
            operationalStatus = new ArrayList<OperationalStatus>();
        }
        // This hands out the live list: add, remove and clear act on this object directly and show
        // up in later marshalling, equals and hashCode.
        return this.operationalStatus;
    }

    /**
     * Gets the value of the otherRecoveryAction property.
    * @return property otherRecoveryAction
     */
    public CimString getOtherRecoveryAction() {
        return otherRecoveryAction;
    }

    /**
     * Sets the value of the otherRecoveryAction property.
     * @param value is the property otherRecoveryAction to be set
     */
    public void setOtherRecoveryAction(CimString value) {
        this.otherRecoveryAction = value;
    }

    /**
     * Gets the value of the owner property.
    * @return property owner
     */
    public CimString getOwner() {
        return owner;
    }

    /**
     * Sets the value of the owner property.
     * @param value is the property owner to be set
     */
    public void setOwner(CimString value) {
        this.owner = value;
    }

    /**
     * Gets the value of the percentComplete property.
    * @return property percentComplete
     */
    public PercentComplete getPercentComplete() {
        // No bound check is done, so the caller is responsible for sensible completion values.
        return percentComplete;
    }

    /**
     * Sets the value of the percentComplete property.
     * @param value is the property percentComplete to be set
     */
    public void setPercentComplete(PercentComplete value) {
        this.percentComplete = value;
    }

    /**
     * Gets the value of the primaryStatus property.
    * @return property primaryStatus
     */
    public PrimaryStatus getPrimaryStatus() {
        return primaryStatus;
    }

    /**
     * Sets the value of the primaryStatus property.
     * @param value is the property primaryStatus to be set
     */
    public void setPrimaryStatus(PrimaryStatus value) {
        this.primaryStatus = value;
    }

    /**
     * Gets the value of the priority property.
    * @return property priority
     */
    public CimUnsignedInt getPriority() {
        // This returns the wrapper as stored; no default priority is applied when it is null.
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * @param value is the property priority to be set
     */
    public void setPriority(CimUnsignedInt value) {
        this.priority = value;
    }

    /**
     * Gets the value of the recoveryAction property.
    * @return property recoveryAction
     */
    public RecoveryAction getRecoveryAction() {
        return recoveryAction;
    }

    /**
     * Sets the value of the recoveryAction property.
     * @param value is the property recoveryAction to be set
     */
    public void setRecoveryAction(RecoveryAction value) {
        this.recoveryAction = value;
    }

    /**
     * Gets the value of the runDay property.
    * @return property runDay
     */
    public RunDay getRunDay() {
        // runDay, runDayOfWeek and runMonth are independent fields, and reading one does not check
        // or adjust the others.
        return runDay;
    }

    /**
     * Sets the value of the runDay property.
     * @param value is the property runDay to be set
     */
    public void setRunDay(RunDay value) {
        this.runDay = value;
    }

    /**
     * Gets the value of the runDayOfWeek property.
    * @return property runDayOfWeek
     */
    public RunDayOfWeek getRunDayOfWeek() {
        return runDayOfWeek;
    }

    /**
     * Sets the value of the runDayOfWeek property.
     * @param value is the property runDayOfWeek to be set
     */
    public void setRunDayOfWeek(RunDayOfWeek value) {
        this.runDayOfWeek = value;
    }

    /**
     * Gets the value of the runMonth property.
    * @return property runMonth
     */
    public RunMonth getRunMonth() {
        return runMonth;
    }

    /**
     * Sets the value of the runMonth property.
     * @param value is the property runMonth to be set
     */
    public void setRunMonth(RunMonth value) {
        this.runMonth = value;
    }

    /**
     * Gets the value of the runStartInterval property.
    * @return property runStartInterval
     */
    public CimDateTime getRunStartInterval() {
        return runStartInterval;
    }

    /**
     * Sets the value of the runStartInterval property.
     * @param value is the property runStartInterval to be set
     */
    public void setRunStartInterval(CimDateTime value) {
        this.runStartInterval = value;
    }

    /**
     * Gets the value of the scheduledStartTime property.
    * @return property scheduledStartTime
     */
    public CimDateTime getScheduledStartTime() {
        // This is separate from startTime; the class never copies one into the other.
        return scheduledStartTime;
    }

    /**
     * Sets the value of the scheduledStartTime property.
     * @param value is the property scheduledStartTime to be set
     */
    public void setScheduledStartTime(CimDateTime value) {
        this.scheduledStartTime = value;
    }

    /**
     * Gets the value of the startTime property.
    * @return property startTime
     */
    public CimDateTime getStartTime() {
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     * @param value is the property startTime to be set
     */
    public void setStartTime(CimDateTime value) {
        this.startTime = value;
    }

    /**
     * Gets the value of the status property.
    * @return property status
     */
    public Status getStatus() {
        // This returns the stored Status, or null when unset; there is no fallback to the other
        // status fields.
        return status;
    }

    /**
     * Sets the value of the status property.
     * @param value is the property status to be set
     */
    public void setStatus(Status value) {
        this.status = value;
    }

    /**
     * Gets the value of the statusDescriptions property.
    * @return property statusDescriptions
     */
    public List<CimString> getStatusDescriptions() {
        // The same lazy pattern as getOperationalStatus: the first call replaces null with an
        // empty ArrayList, which stays attached to this object.
        if (statusDescriptions == null) {
            statusDescriptions = new ArrayList<CimString>();
        }
        // The returned list is the field itself, so appended CimString items become part of the
        // job record and change its equality and hash.
        return this.statusDescriptions;
    }

    /**
     * Gets the value of the timeBeforeRemoval property.
    * @return property timeBeforeRemoval
     */
    public CimDateTime getTimeBeforeRemoval() {
        // This may be null on a fresh object even though the element is required.
        return timeBeforeRemoval;
    }

    /**
     * Sets the value of the timeBeforeRemoval property.
     * @param value is the property timeBeforeRemoval to be set
     */
    public void setTimeBeforeRemoval(CimDateTime value) {
        this.timeBeforeRemoval = value;
    }

    /**
     * Gets the value of the timeOfLastStateChange property.
    * @return property timeOfLastStateChange
     */
    public CimDateTime getTimeOfLastStateChange() {
        return timeOfLastStateChange;
    }

    /**
     * Sets the value of the timeOfLastStateChange property.
     * @param value is the property timeOfLastStateChange to be set
     */
    public void setTimeOfLastStateChange(CimDateTime value) {
        this.timeOfLastStateChange = value;
    }

    /**
     * Gets the value of the timeSubmitted property.
    * @return property timeSubmitted
     */
    public CimDateTime getTimeSubmitted() {
        return timeSubmitted;
    }

    /**
     * Sets the value of the timeSubmitted property.
     * @param value is the property timeSubmitted to be set
     */
    public void setTimeSubmitted(CimDateTime value) {
        this.timeSubmitted = value;
    }

    /**
     * Gets the value of the untilTime property.
    * @return property untilTime
     */
    public CimDateTime getUntilTime() {
        // This is the CimDateTime form of the end time; the text form lives separately in
        // jobUntilTime.
        return untilTime;
    }

    /**
     * Sets the value of the untilTime property.
     * @param value is the property untilTime to be set
     */
    public void setUntilTime(CimDateTime value) {
        this.untilTime = value;
    }

    /**
     * Gets the value of the any property.
    * @return property any
     */
    public List<Object> getAny() {
        // The list is created on first use so callers can attach extra elements. Items added here
        // are marshalled after UntilTime, because any is last in propOrder.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        // The list may hold JAXB-bound objects and DOM elements side by side, so code reading it
        // must check each item's type.
        return this.any;
    }

    /**
     * Gets a map that contains attributes that are not bound to any typed property on this class.
     * @return a map containing additional attributes
     */
    public Map<QName, String> getOtherAttributes() {
        // This returns the live map with no lazy step, since the field is created with the object.
        // Entries put here are written as attributes when the object is marshalled, but they never
        // affect equals or hashCode.
        return otherAttributes;
    }

    public String toString() {
        // This uses the shared JAXB string strategy instance, so the output format is the one that
        // strategy defines for every jaxb2-commons object.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the rendering; nested values get their
        // own locators from the strategy.
        append(null, buffer, strategy);
        // The builder was filled by append, so its text is the whole rendering of this object.
        return buffer.toString();
    }

    // The three steps must run in this order: the strategy's opening text, then every property,
    // then its closing text. The same builder is returned so that an enclosing object's rendering
    // can continue in it.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // This writes each property in propOrder order. Every block reads the value through its getter
    // and passes a flag, computed from the field itself, that says whether the value is set; the
    // strategy decides how unset properties appear.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            Caption theCaption;
            theCaption = this.getCaption();
            // The presence flag is taken from the field, not from the local copy; for
            // single-valued properties the two are the same object, since the getter just returns
            // the field.
            strategy.appendField(locator, this, "caption", buffer, theCaption, (this.caption != null));
        }
        {
            CommunicationStatus theCommunicationStatus;
            theCommunicationStatus = this.getCommunicationStatus();
            strategy.appendField(locator, this, "communicationStatus", buffer, theCommunicationStatus, (this.communicationStatus != null));
        }
        {
            CimBoolean theDeleteOnCompletion;
            theDeleteOnCompletion = this.getDeleteOnCompletion();
            strategy.appendField(locator, this, "deleteOnCompletion", buffer, theDeleteOnCompletion, (this.deleteOnCompletion != null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, (this.description != null));
        }
        {
            DetailedStatus theDetailedStatus;
            theDetailedStatus = this.getDetailedStatus();
            strategy.appendField(locator, this, "detailedStatus", buffer, theDetailedStatus, (this.detailedStatus != null));
        }
        {
            CimDateTime theElapsedTime;
            theElapsedTime = this.getElapsedTime();
            strategy.appendField(locator, this, "elapsedTime", buffer, theElapsedTime, (this.elapsedTime != null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            strategy.appendField(locator, this, "elementName", buffer, theElementName, (this.elementName != null));
        }
        {
            CimUnsignedShort theErrorCode;
            theErrorCode = this.getErrorCode();
            strategy.appendField(locator, this, "errorCode", buffer, theErrorCode, (this.errorCode != null));
        }
        {
            CimString theErrorDescription;
            theErrorDescription = this.getErrorDescription();
            strategy.appendField(locator, this, "errorDescription", buffer, theErrorDescription, (this.errorDescription != null));
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            strategy.appendField(locator, this, "generation", buffer, theGeneration, (this.generation != null));
        }
        {
            HealthState theHealthState;
            theHealthState = this.getHealthState();
            strategy.appendField(locator, this, "healthState", buffer, theHealthState, (this.healthState != null));
        }
        {
            CimDateTime theInstallDate;
            theInstallDate = this.getInstallDate();
            strategy.appendField(locator, this, "installDate", buffer, theInstallDate, (this.installDate != null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            // instanceID gets no special treatment here: a missing required value is rendered as
            // unset like any optional one.
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID != null));
        }
        {
            CimUnsignedInt theJobRunTimes;
            theJobRunTimes = this.getJobRunTimes();
            strategy.appendField(locator, this, "jobRunTimes", buffer, theJobRunTimes, (this.jobRunTimes != null));
        }
        {
            CimString theJobStartTime;
            theJobStartTime = this.getJobStartTime();
            strategy.appendField(locator, this, "jobStartTime", buffer, theJobStartTime, (this.jobStartTime != null));
        }
        {
            JobState theJobState;
            theJobState = this.getJobState();
            strategy.appendField(locator, this, "jobState", buffer, theJobState, (this.jobState != null));
        }
        {
            CimString theJobStatus;
            theJobStatus = this.getJobStatus();
            strategy.appendField(locator, this, "jobStatus", buffer, theJobStatus, (this.jobStatus != null));
        }
        {
            CimString theJobUntilTime;
            theJobUntilTime = this.getJobUntilTime();
            strategy.appendField(locator, this, "jobUntilTime", buffer, theJobUntilTime, (this.jobUntilTime != null));
        }
        {
            LocalOrUtcTime theLocalOrUtcTime;
            theLocalOrUtcTime = this.getLocalOrUtcTime();
            strategy.appendField(locator, this, "localOrUtcTime", buffer, theLocalOrUtcTime, (this.localOrUtcTime != null));
        }
        {
            CimString theMessage;
            theMessage = this.getMessage();
            strategy.appendField(locator, this, "message", buffer, theMessage, (this.message != null));
        }
        {
            CimString theMessageArguments;
            theMessageArguments = this.getMessageArguments();
            strategy.appendField(locator, this, "messageArguments", buffer, theMessageArguments, (this.messageArguments != null));
        }
        {
            CimString theMessageID;
            theMessageID = this.getMessageID();
            strategy.appendField(locator, this, "messageID", buffer, theMessageID, (this.messageID != null));
        }
        {
            Name theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name != null));
        }
        {
            CimString theNotify;
            theNotify = this.getNotify();
            strategy.appendField(locator, this, "notify", buffer, theNotify, (this.notify != null));
        }
        {
            OperatingStatus theOperatingStatus;
            theOperatingStatus = this.getOperatingStatus();
            strategy.appendField(locator, this, "operatingStatus", buffer, theOperatingStatus, (this.operatingStatus != null));
        }
        {
            List<OperationalStatus> theOperationalStatus;
            // The field is tested before the getter is called, because getOperationalStatus would
            // otherwise create an empty list as a side effect of printing. An empty list is passed
            // as null with the flag false. For example, an object whose list was created but never
            // filled prints the same as one whose list is still null.
            theOperationalStatus = (((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty()))?this.getOperationalStatus():null);
            // The flag repeats the null-or-empty test, so the strategy sees a list only when it
            // has at least one item.
            strategy.appendField(locator, this, "operationalStatus", buffer, theOperationalStatus, ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())));
        }
        {
            CimString theOtherRecoveryAction;
            theOtherRecoveryAction = this.getOtherRecoveryAction();
            strategy.appendField(locator, this, "otherRecoveryAction", buffer, theOtherRecoveryAction, (this.otherRecoveryAction != null));
        }
        {
            CimString theOwner;
            theOwner = this.getOwner();
            strategy.appendField(locator, this, "owner", buffer, theOwner, (this.owner != null));
        }
        {
            PercentComplete thePercentComplete;
            thePercentComplete = this.getPercentComplete();
            strategy.appendField(locator, this, "percentComplete", buffer, thePercentComplete, (this.percentComplete != null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus != null));
        }
        {
            CimUnsignedInt thePriority;
            thePriority = this.getPriority();
            strategy.appendField(locator, this, "priority", buffer, thePriority, (this.priority != null));
        }
        {
            RecoveryAction theRecoveryAction;
            theRecoveryAction = this.getRecoveryAction();
            strategy.appendField(locator, this, "recoveryAction", buffer, theRecoveryAction, (this.recoveryAction != null));
        }
        {
            RunDay theRunDay;
            theRunDay = this.getRunDay();
            strategy.appendField(locator, this, "runDay", buffer, theRunDay, (this.runDay != null));
        }
        {
            RunDayOfWeek theRunDayOfWeek;
            theRunDayOfWeek = this.getRunDayOfWeek();
            strategy.appendField(locator, this, "runDayOfWeek", buffer, theRunDayOfWeek, (this.runDayOfWeek != null));
        }
        {
            RunMonth theRunMonth;
            theRunMonth = this.getRunMonth();
            strategy.appendField(locator, this, "runMonth", buffer, theRunMonth, (this.runMonth != null));
        }
        {
            CimDateTime theRunStartInterval;
            theRunStartInterval = this.getRunStartInterval();
            strategy.appendField(locator, this, "runStartInterval", buffer, theRunStartInterval, (this.runStartInterval != null));
        }
        {
            CimDateTime theScheduledStartTime;
            theScheduledStartTime = this.getScheduledStartTime();
            strategy.appendField(locator, this, "scheduledStartTime", buffer, theScheduledStartTime, (this.scheduledStartTime != null));
        }
        {
            CimDateTime theStartTime;
            theStartTime = this.getStartTime();
            strategy.appendField(locator, this, "startTime", buffer, theStartTime, (this.startTime != null));
        }
        {
            Status theStatus;
            theStatus = this.getStatus();
            strategy.appendField(locator, this, "status", buffer, theStatus, (this.status != null));
        }
        {
            List<CimString> theStatusDescriptions;
            // The same guard as for operationalStatus, so toString never allocates
            // statusDescriptions, and an empty list reads as unset.
            theStatusDescriptions = (((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty()))?this.getStatusDescriptions():null);
            strategy.appendField(locator, this, "statusDescriptions", buffer, theStatusDescriptions, ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())));
        }
        {
            CimDateTime theTimeBeforeRemoval;
            theTimeBeforeRemoval = this.getTimeBeforeRemoval();
            strategy.appendField(locator, this, "timeBeforeRemoval", buffer, theTimeBeforeRemoval, (this.timeBeforeRemoval != null));
        }
        {
            CimDateTime theTimeOfLastStateChange;
            theTimeOfLastStateChange = this.getTimeOfLastStateChange();
            strategy.appendField(locator, this, "timeOfLastStateChange", buffer, theTimeOfLastStateChange, (this.timeOfLastStateChange != null));
        }
        {
            CimDateTime theTimeSubmitted;
            theTimeSubmitted = this.getTimeSubmitted();
            strategy.appendField(locator, this, "timeSubmitted", buffer, theTimeSubmitted, (this.timeSubmitted != null));
        }
        {
            CimDateTime theUntilTime;
            theUntilTime = this.getUntilTime();
            strategy.appendField(locator, this, "untilTime", buffer, theUntilTime, (this.untilTime != null));
        }
        {
            List<Object> theAny;
            // The same rule applies to any: an empty or absent list is reported as unset, and
            // since otherAttributes has no block, unbound attributes never appear in the output.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        // The caller's builder is returned so that append can finish with the strategy's closing
        // text.
        return buffer;
    }

    // This compares two objects property by property through the given strategy. The locators let
    // the strategy report where a difference lies, and the two flags for each property tell it
    // which sides hold a value.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test uses getClass rather than instanceof, so an instance of a subclass never
        // equals an instance of this class, even with identical fields. Null input returns false
        // before any field is read.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class test; for the same object both tests pass,
        // and the field walk is skipped.
        if (this == object) {
            return true;
        }
        // The cast cannot throw, because the class test above has already required the exact same
        // runtime class.
        final DCIMLifecycleJobType that = ((DCIMLifecycleJobType) object);
        {
            Caption lhsCaption;
            lhsCaption = this.getCaption();
            Caption rhsCaption;
            rhsCaption = that.getCaption();
            // LocatorUtils.property extends each locator with the property name, giving the
            // strategy a path such as caption under the root. The comparison of values and
            // presence flags is left entirely to the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "caption", lhsCaption), LocatorUtils.property(thatLocator, "caption", rhsCaption), lhsCaption, rhsCaption, (this.caption != null), (that.caption != null))) {
                // The walk stops at the first property the strategy finds unequal, so later
                // properties are not examined.
                return false;
            }
        }
        {
            CommunicationStatus lhsCommunicationStatus;
            lhsCommunicationStatus = this.getCommunicationStatus();
            CommunicationStatus rhsCommunicationStatus;
            rhsCommunicationStatus = that.getCommunicationStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "communicationStatus", lhsCommunicationStatus), LocatorUtils.property(thatLocator, "communicationStatus", rhsCommunicationStatus), lhsCommunicationStatus, rhsCommunicationStatus, (this.communicationStatus != null), (that.communicationStatus != null))) {
                return false;
            }
        }
        {
            CimBoolean lhsDeleteOnCompletion;
            lhsDeleteOnCompletion = this.getDeleteOnCompletion();
            CimBoolean rhsDeleteOnCompletion;
            rhsDeleteOnCompletion = that.getDeleteOnCompletion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deleteOnCompletion", lhsDeleteOnCompletion), LocatorUtils.property(thatLocator, "deleteOnCompletion", rhsDeleteOnCompletion), lhsDeleteOnCompletion, rhsDeleteOnCompletion, (this.deleteOnCompletion != null), (that.deleteOnCompletion != null))) {
                return false;
            }
        }
        {
            CimString lhsDescription;
            lhsDescription = this.getDescription();
            CimString rhsDescription;
            rhsDescription = that.getDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "description", lhsDescription), LocatorUtils.property(thatLocator, "description", rhsDescription), lhsDescription, rhsDescription, (this.description != null), (that.description != null))) {
                return false;
            }
        }
        {
            DetailedStatus lhsDetailedStatus;
            lhsDetailedStatus = this.getDetailedStatus();
            DetailedStatus rhsDetailedStatus;
            rhsDetailedStatus = that.getDetailedStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "detailedStatus", lhsDetailedStatus), LocatorUtils.property(thatLocator, "detailedStatus", rhsDetailedStatus), lhsDetailedStatus, rhsDetailedStatus, (this.detailedStatus != null), (that.detailedStatus != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsElapsedTime;
            lhsElapsedTime = this.getElapsedTime();
            CimDateTime rhsElapsedTime;
            rhsElapsedTime = that.getElapsedTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "elapsedTime", lhsElapsedTime), LocatorUtils.property(thatLocator, "elapsedTime", rhsElapsedTime), lhsElapsedTime, rhsElapsedTime, (this.elapsedTime != null), (that.elapsedTime != null))) {
                return false;
            }
        }
        {
            CimString lhsElementName;
            lhsElementName = this.getElementName();
            CimString rhsElementName;
            rhsElementName = that.getElementName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", lhsElementName), LocatorUtils.property(thatLocator, "elementName", rhsElementName), lhsElementName, rhsElementName, (this.elementName != null), (that.elementName != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsErrorCode;
            lhsErrorCode = this.getErrorCode();
            CimUnsignedShort rhsErrorCode;
            rhsErrorCode = that.getErrorCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "errorCode", lhsErrorCode), LocatorUtils.property(thatLocator, "errorCode", rhsErrorCode), lhsErrorCode, rhsErrorCode, (this.errorCode != null), (that.errorCode != null))) {
                return false;
            }
        }
        {
            CimString lhsErrorDescription;
            lhsErrorDescription = this.getErrorDescription();
            CimString rhsErrorDescription;
            rhsErrorDescription = that.getErrorDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "errorDescription", lhsErrorDescription), LocatorUtils.property(thatLocator, "errorDescription", rhsErrorDescription), lhsErrorDescription, rhsErrorDescription, (this.errorDescription != null), (that.errorDescription != null))) {
                return false;
            }
        }
        {
            CimUnsignedLong lhsGeneration;
            lhsGeneration = this.getGeneration();
            CimUnsignedLong rhsGeneration;
            rhsGeneration = that.getGeneration();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "generation", lhsGeneration), LocatorUtils.property(thatLocator, "generation", rhsGeneration), lhsGeneration, rhsGeneration, (this.generation != null), (that.generation != null))) {
                return false;
            }
        }
        {
            HealthState lhsHealthState;
            lhsHealthState = this.getHealthState();
            HealthState rhsHealthState;
            rhsHealthState = that.getHealthState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "healthState", lhsHealthState), LocatorUtils.property(thatLocator, "healthState", rhsHealthState), lhsHealthState, rhsHealthState, (this.healthState != null), (that.healthState != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsInstallDate;
            lhsInstallDate = this.getInstallDate();
            CimDateTime rhsInstallDate;
            rhsInstallDate = that.getInstallDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "installDate", lhsInstallDate), LocatorUtils.property(thatLocator, "installDate", rhsInstallDate), lhsInstallDate, rhsInstallDate, (this.installDate != null), (that.installDate != null))) {
                return false;
            }
        }
        {
            CimString lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            // The required instanceID is compared like any optional field: two objects that both
            // lack it count as equal here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID != null), (that.instanceID != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsJobRunTimes;
            lhsJobRunTimes = this.getJobRunTimes();
            CimUnsignedInt rhsJobRunTimes;
            rhsJobRunTimes = that.getJobRunTimes();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "jobRunTimes", lhsJobRunTimes), LocatorUtils.property(thatLocator, "jobRunTimes", rhsJobRunTimes), lhsJobRunTimes, rhsJobRunTimes, (this.jobRunTimes != null), (that.jobRunTimes != null))) {
                return false;
            }
        }
        {
            CimString lhsJobStartTime;
            lhsJobStartTime = this.getJobStartTime();
            CimString rhsJobStartTime;
            rhsJobStartTime = that.getJobStartTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "jobStartTime", lhsJobStartTime), LocatorUtils.property(thatLocator, "jobStartTime", rhsJobStartTime), lhsJobStartTime, rhsJobStartTime, (this.jobStartTime != null), (that.jobStartTime != null))) {
                return false;
            }
        }
        {
            JobState lhsJobState;
            lhsJobState = this.getJobState();
            JobState rhsJobState;
            rhsJobState = that.getJobState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "jobState", lhsJobState), LocatorUtils.property(thatLocator, "jobState", rhsJobState), lhsJobState, rhsJobState, (this.jobState != null), (that.jobState != null))) {
                return false;
            }
        }
        {
            CimString lhsJobStatus;
            lhsJobStatus = this.getJobStatus();
            CimString rhsJobStatus;
            rhsJobStatus = that.getJobStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "jobStatus", lhsJobStatus), LocatorUtils.property(thatLocator, "jobStatus", rhsJobStatus), lhsJobStatus, rhsJobStatus, (this.jobStatus != null), (that.jobStatus != null))) {
                return false;
            }
        }
        {
            CimString lhsJobUntilTime;
            lhsJobUntilTime = this.getJobUntilTime();
            CimString rhsJobUntilTime;
            rhsJobUntilTime = that.getJobUntilTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "jobUntilTime", lhsJobUntilTime), LocatorUtils.property(thatLocator, "jobUntilTime", rhsJobUntilTime), lhsJobUntilTime, rhsJobUntilTime, (this.jobUntilTime != null), (that.jobUntilTime != null))) {
                return false;
            }
        }
        {
            LocalOrUtcTime lhsLocalOrUtcTime;
            lhsLocalOrUtcTime = this.getLocalOrUtcTime();
            LocalOrUtcTime rhsLocalOrUtcTime;
            rhsLocalOrUtcTime = that.getLocalOrUtcTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "localOrUtcTime", lhsLocalOrUtcTime), LocatorUtils.property(thatLocator, "localOrUtcTime", rhsLocalOrUtcTime), lhsLocalOrUtcTime, rhsLocalOrUtcTime, (this.localOrUtcTime != null), (that.localOrUtcTime != null))) {
                return false;
            }
        }
        {
            CimString lhsMessage;
            lhsMessage = this.getMessage();
            CimString rhsMessage;
            rhsMessage = that.getMessage();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "message", lhsMessage), LocatorUtils.property(thatLocator, "message", rhsMessage), lhsMessage, rhsMessage, (this.message != null), (that.message != null))) {
                return false;
            }
        }
        {
            CimString lhsMessageArguments;
            lhsMessageArguments = this.getMessageArguments();
            CimString rhsMessageArguments;
            rhsMessageArguments = that.getMessageArguments();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "messageArguments", lhsMessageArguments), LocatorUtils.property(thatLocator, "messageArguments", rhsMessageArguments), lhsMessageArguments, rhsMessageArguments, (this.messageArguments != null), (that.messageArguments != null))) {
                return false;
            }
        }
        {
            CimString lhsMessageID;
            lhsMessageID = this.getMessageID();
            CimString rhsMessageID;
            rhsMessageID = that.getMessageID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "messageID", lhsMessageID), LocatorUtils.property(thatLocator, "messageID", rhsMessageID), lhsMessageID, rhsMessageID, (this.messageID != null), (that.messageID != null))) {
                return false;
            }
        }
        {
            Name lhsName;
            lhsName = this.getName();
            Name rhsName;
            rhsName = that.getName();
            // Name is also compared with no special rule for being required; null on both sides
            // passes.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, (this.name != null), (that.name != null))) {
                return false;
            }
        }
        {
            CimString lhsNotify;
            lhsNotify = this.getNotify();
            CimString rhsNotify;
            rhsNotify = that.getNotify();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "notify", lhsNotify), LocatorUtils.property(thatLocator, "notify", rhsNotify), lhsNotify, rhsNotify, (this.notify != null), (that.notify != null))) {
                return false;
            }
        }
        {
            OperatingStatus lhsOperatingStatus;
            lhsOperatingStatus = this.getOperatingStatus();
            OperatingStatus rhsOperatingStatus;
            rhsOperatingStatus = that.getOperatingStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "operatingStatus", lhsOperatingStatus), LocatorUtils.property(thatLocator, "operatingStatus", rhsOperatingStatus), lhsOperatingStatus, rhsOperatingStatus, (this.operatingStatus != null), (that.operatingStatus != null))) {
                return false;
            }
        }
        {
            List<OperationalStatus> lhsOperationalStatus;
            // The field is read directly before the getter, so comparing never creates a list on
            // either object. Null and empty both become null, so an empty list on this side and a
            // null list on that side give (null, null, false, false), which the strategy sees as
            // equal.
            lhsOperationalStatus = (((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty()))?this.getOperationalStatus():null);
            List<OperationalStatus> rhsOperationalStatus;
            // The same normalisation is applied to the other object's field, so the rule is
            // symmetric and equals gives the same answer in either direction for these two states.
            rhsOperationalStatus = (((that.operationalStatus!= null)&&(!that.operationalStatus.isEmpty()))?that.getOperationalStatus():null);
            // The presence flags match the normalised values: true only when the list holds at
            // least one item.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "operationalStatus", lhsOperationalStatus), LocatorUtils.property(thatLocator, "operationalStatus", rhsOperationalStatus), lhsOperationalStatus, rhsOperationalStatus, ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())), ((that.operationalStatus!= null)&&(!that.operationalStatus.isEmpty())))) {
                return false;
            }
        }
        {
            CimString lhsOtherRecoveryAction;
            lhsOtherRecoveryAction = this.getOtherRecoveryAction();
            CimString rhsOtherRecoveryAction;
            rhsOtherRecoveryAction = that.getOtherRecoveryAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "otherRecoveryAction", lhsOtherRecoveryAction), LocatorUtils.property(thatLocator, "otherRecoveryAction", rhsOtherRecoveryAction), lhsOtherRecoveryAction, rhsOtherRecoveryAction, (this.otherRecoveryAction != null), (that.otherRecoveryAction != null))) {
                return false;
            }
        }
        {
            CimString lhsOwner;
            lhsOwner = this.getOwner();
            CimString rhsOwner;
            rhsOwner = that.getOwner();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "owner", lhsOwner), LocatorUtils.property(thatLocator, "owner", rhsOwner), lhsOwner, rhsOwner, (this.owner != null), (that.owner != null))) {
                return false;
            }
        }
        {
            PercentComplete lhsPercentComplete;
            lhsPercentComplete = this.getPercentComplete();
            PercentComplete rhsPercentComplete;
            rhsPercentComplete = that.getPercentComplete();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "percentComplete", lhsPercentComplete), LocatorUtils.property(thatLocator, "percentComplete", rhsPercentComplete), lhsPercentComplete, rhsPercentComplete, (this.percentComplete != null), (that.percentComplete != null))) {
                return false;
            }
        }
        {
            PrimaryStatus lhsPrimaryStatus;
            lhsPrimaryStatus = this.getPrimaryStatus();
            PrimaryStatus rhsPrimaryStatus;
            rhsPrimaryStatus = that.getPrimaryStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus), LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus, rhsPrimaryStatus, (this.primaryStatus != null), (that.primaryStatus != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPriority;
            lhsPriority = this.getPriority();
            CimUnsignedInt rhsPriority;
            rhsPriority = that.getPriority();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "priority", lhsPriority), LocatorUtils.property(thatLocator, "priority", rhsPriority), lhsPriority, rhsPriority, (this.priority != null), (that.priority != null))) {
                return false;
            }
        }
        {
            RecoveryAction lhsRecoveryAction;
            lhsRecoveryAction = this.getRecoveryAction();
            RecoveryAction rhsRecoveryAction;
            rhsRecoveryAction = that.getRecoveryAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recoveryAction", lhsRecoveryAction), LocatorUtils.property(thatLocator, "recoveryAction", rhsRecoveryAction), lhsRecoveryAction, rhsRecoveryAction, (this.recoveryAction != null), (that.recoveryAction != null))) {
                return false;
            }
        }
        {
            RunDay lhsRunDay;
            lhsRunDay = this.getRunDay();
            RunDay rhsRunDay;
            rhsRunDay = that.getRunDay();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "runDay", lhsRunDay), LocatorUtils.property(thatLocator, "runDay", rhsRunDay), lhsRunDay, rhsRunDay, (this.runDay != null), (that.runDay != null))) {
                return false;
            }
        }
        {
            RunDayOfWeek lhsRunDayOfWeek;
            lhsRunDayOfWeek = this.getRunDayOfWeek();
            RunDayOfWeek rhsRunDayOfWeek;
            rhsRunDayOfWeek = that.getRunDayOfWeek();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "runDayOfWeek", lhsRunDayOfWeek), LocatorUtils.property(thatLocator, "runDayOfWeek", rhsRunDayOfWeek), lhsRunDayOfWeek, rhsRunDayOfWeek, (this.runDayOfWeek != null), (that.runDayOfWeek != null))) {
                return false;
            }
        }
        {
            RunMonth lhsRunMonth;
            lhsRunMonth = this.getRunMonth();
            RunMonth rhsRunMonth;
            rhsRunMonth = that.getRunMonth();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "runMonth", lhsRunMonth), LocatorUtils.property(thatLocator, "runMonth", rhsRunMonth), lhsRunMonth, rhsRunMonth, (this.runMonth != null), (that.runMonth != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsRunStartInterval;
            lhsRunStartInterval = this.getRunStartInterval();
            CimDateTime rhsRunStartInterval;
            rhsRunStartInterval = that.getRunStartInterval();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "runStartInterval", lhsRunStartInterval), LocatorUtils.property(thatLocator, "runStartInterval", rhsRunStartInterval), lhsRunStartInterval, rhsRunStartInterval, (this.runStartInterval != null), (that.runStartInterval != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsScheduledStartTime;
            lhsScheduledStartTime = this.getScheduledStartTime();
            CimDateTime rhsScheduledStartTime;
            rhsScheduledStartTime = that.getScheduledStartTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "scheduledStartTime", lhsScheduledStartTime), LocatorUtils.property(thatLocator, "scheduledStartTime", rhsScheduledStartTime), lhsScheduledStartTime, rhsScheduledStartTime, (this.scheduledStartTime != null), (that.scheduledStartTime != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsStartTime;
            lhsStartTime = this.getStartTime();
            CimDateTime rhsStartTime;
            rhsStartTime = that.getStartTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "startTime", lhsStartTime), LocatorUtils.property(thatLocator, "startTime", rhsStartTime), lhsStartTime, rhsStartTime, (this.startTime != null), (that.startTime != null))) {
                return false;
            }
        }
        {
            Status lhsStatus;
            lhsStatus = this.getStatus();
            Status rhsStatus;
            rhsStatus = that.getStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "status", lhsStatus), LocatorUtils.property(thatLocator, "status", rhsStatus), lhsStatus, rhsStatus, (this.status != null), (that.status != null))) {
                return false;
            }
        }
        {
            List<CimString> lhsStatusDescriptions;
            // statusDescriptions follows the same rule: null and empty compare equal, and the
            // check never allocates the list on either object.
            lhsStatusDescriptions = (((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty()))?this.getStatusDescriptions():null);
            List<CimString> rhsStatusDescriptions;
            rhsStatusDescriptions = (((that.statusDescriptions!= null)&&(!that.statusDescriptions.isEmpty()))?that.getStatusDescriptions():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "statusDescriptions", lhsStatusDescriptions), LocatorUtils.property(thatLocator, "statusDescriptions", rhsStatusDescriptions), lhsStatusDescriptions, rhsStatusDescriptions, ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())), ((that.statusDescriptions!= null)&&(!that.statusDescriptions.isEmpty())))) {
                return false;
            }
        }
        {
            CimDateTime lhsTimeBeforeRemoval;
            lhsTimeBeforeRemoval = this.getTimeBeforeRemoval();
            CimDateTime rhsTimeBeforeRemoval;
            rhsTimeBeforeRemoval = that.getTimeBeforeRemoval();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timeBeforeRemoval", lhsTimeBeforeRemoval), LocatorUtils.property(thatLocator, "timeBeforeRemoval", rhsTimeBeforeRemoval), lhsTimeBeforeRemoval, rhsTimeBeforeRemoval, (this.timeBeforeRemoval != null), (that.timeBeforeRemoval != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsTimeOfLastStateChange;
            lhsTimeOfLastStateChange = this.getTimeOfLastStateChange();
            CimDateTime rhsTimeOfLastStateChange;
            rhsTimeOfLastStateChange = that.getTimeOfLastStateChange();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timeOfLastStateChange", lhsTimeOfLastStateChange), LocatorUtils.property(thatLocator, "timeOfLastStateChange", rhsTimeOfLastStateChange), lhsTimeOfLastStateChange, rhsTimeOfLastStateChange, (this.timeOfLastStateChange != null), (that.timeOfLastStateChange != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsTimeSubmitted;
            lhsTimeSubmitted = this.getTimeSubmitted();
            CimDateTime rhsTimeSubmitted;
            rhsTimeSubmitted = that.getTimeSubmitted();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timeSubmitted", lhsTimeSubmitted), LocatorUtils.property(thatLocator, "timeSubmitted", rhsTimeSubmitted), lhsTimeSubmitted, rhsTimeSubmitted, (this.timeSubmitted != null), (that.timeSubmitted != null))) {
                return false;
            }
        }
        {
            CimDateTime lhsUntilTime;
            lhsUntilTime = this.getUntilTime();
            CimDateTime rhsUntilTime;
            rhsUntilTime = that.getUntilTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "untilTime", lhsUntilTime), LocatorUtils.property(thatLocator, "untilTime", rhsUntilTime), lhsUntilTime, rhsUntilTime, (this.untilTime != null), (that.untilTime != null))) {
                return false;
            }
        }
        {
            List<Object> lhsAny;
            lhsAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            List<Object> rhsAny;
            rhsAny = (((that.any!= null)&&(!that.any.isEmpty()))?that.getAny():null);
            // Extra elements in any are compared with the same null-or-empty rule. Since items may
            // be DOM elements or bound objects, how they compare is up to the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        // Reaching this line means every property in propOrder matched. otherAttributes is never
        // compared, so two objects that differ only in unbound attributes are equal.
        return true;
    }

    // The plain Object form plugs the shared JAXB equality strategy into the method above with
    // null root locators; it uses the same null-or-empty rule for lists that hashCode uses.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // This folds every property in propOrder order into one int through the strategy. Each step
    // takes the running value and returns the next one, so the order of the blocks is part of the
    // result.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1 before the first property is folded in.
        int currentHashCode = 1;
        {
            Caption theCaption;
            theCaption = this.getCaption();
            // The presence flag goes in alongside the value, so the strategy can tell an unset
            // property apart from a set one when it mixes the value in.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption != null));
        }
        {
            CommunicationStatus theCommunicationStatus;
            theCommunicationStatus = this.getCommunicationStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "communicationStatus", theCommunicationStatus), currentHashCode, theCommunicationStatus, (this.communicationStatus != null));
        }
        {
            CimBoolean theDeleteOnCompletion;
            theDeleteOnCompletion = this.getDeleteOnCompletion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deleteOnCompletion", theDeleteOnCompletion), currentHashCode, theDeleteOnCompletion, (this.deleteOnCompletion != null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, (this.description != null));
        }
        {
            DetailedStatus theDetailedStatus;
            theDetailedStatus = this.getDetailedStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "detailedStatus", theDetailedStatus), currentHashCode, theDetailedStatus, (this.detailedStatus != null));
        }
        {
            CimDateTime theElapsedTime;
            theElapsedTime = this.getElapsedTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elapsedTime", theElapsedTime), currentHashCode, theElapsedTime, (this.elapsedTime != null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName, (this.elementName != null));
        }
        {
            CimUnsignedShort theErrorCode;
            theErrorCode = this.getErrorCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "errorCode", theErrorCode), currentHashCode, theErrorCode, (this.errorCode != null));
        }
        {
            CimString theErrorDescription;
            theErrorDescription = this.getErrorDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "errorDescription", theErrorDescription), currentHashCode, theErrorDescription, (this.errorDescription != null));
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "generation", theGeneration), currentHashCode, theGeneration, (this.generation != null));
        }
        {
            HealthState theHealthState;
            theHealthState = this.getHealthState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "healthState", theHealthState), currentHashCode, theHealthState, (this.healthState != null));
        }
        {
            CimDateTime theInstallDate;
            theInstallDate = this.getInstallDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "installDate", theInstallDate), currentHashCode, theInstallDate, (this.installDate != null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            // instanceID is hashed like any optional property, so objects lacking it still produce
            // a hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID != null));
        }
        {
            CimUnsignedInt theJobRunTimes;
            theJobRunTimes = this.getJobRunTimes();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "jobRunTimes", theJobRunTimes), currentHashCode, theJobRunTimes, (this.jobRunTimes != null));
        }
        {
            CimString theJobStartTime;
            theJobStartTime = this.getJobStartTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "jobStartTime", theJobStartTime), currentHashCode, theJobStartTime, (this.jobStartTime != null));
        }
        {
            JobState theJobState;
            theJobState = this.getJobState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "jobState", theJobState), currentHashCode, theJobState, (this.jobState != null));
        }
        {
            CimString theJobStatus;
            theJobStatus = this.getJobStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "jobStatus", theJobStatus), currentHashCode, theJobStatus, (this.jobStatus != null));
        }
        {
            CimString theJobUntilTime;
            theJobUntilTime = this.getJobUntilTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "jobUntilTime", theJobUntilTime), currentHashCode, theJobUntilTime, (this.jobUntilTime != null));
        }
        {
            LocalOrUtcTime theLocalOrUtcTime;
            theLocalOrUtcTime = this.getLocalOrUtcTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "localOrUtcTime", theLocalOrUtcTime), currentHashCode, theLocalOrUtcTime, (this.localOrUtcTime != null));
        }
        {
            CimString theMessage;
            theMessage = this.getMessage();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "message", theMessage), currentHashCode, theMessage, (this.message != null));
        }
        {
            CimString theMessageArguments;
            theMessageArguments = this.getMessageArguments();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "messageArguments", theMessageArguments), currentHashCode, theMessageArguments, (this.messageArguments != null));
        }
        {
            CimString theMessageID;
            theMessageID = this.getMessageID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "messageID", theMessageID), currentHashCode, theMessageID, (this.messageID != null));
        }
        {
            Name theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name != null));
        }
        {
            CimString theNotify;
            theNotify = this.getNotify();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "notify", theNotify), currentHashCode, theNotify, (this.notify != null));
        }
        {
            OperatingStatus theOperatingStatus;
            theOperatingStatus = this.getOperatingStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operatingStatus", theOperatingStatus), currentHashCode, theOperatingStatus, (this.operatingStatus != null));
        }
        {
            List<OperationalStatus> theOperationalStatus;
            theOperationalStatus = (((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty()))?this.getOperationalStatus():null);
            // The field is tested before the getter, so hashing never allocates the list. Null and
            // empty both contribute (null, false), so an object with an empty operationalStatus
            // list hashes the same as one with none, matching how equals treats them.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operationalStatus", theOperationalStatus), currentHashCode, theOperationalStatus, ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())));
        }
        {
            CimString theOtherRecoveryAction;
            theOtherRecoveryAction = this.getOtherRecoveryAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "otherRecoveryAction", theOtherRecoveryAction), currentHashCode, theOtherRecoveryAction, (this.otherRecoveryAction != null));
        }
        {
            CimString theOwner;
            theOwner = this.getOwner();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "owner", theOwner), currentHashCode, theOwner, (this.owner != null));
        }
        {
            PercentComplete thePercentComplete;
            thePercentComplete = this.getPercentComplete();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "percentComplete", thePercentComplete), currentHashCode, thePercentComplete, (this.percentComplete != null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, (this.primaryStatus != null));
        }
        {
            CimUnsignedInt thePriority;
            thePriority = this.getPriority();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "priority", thePriority), currentHashCode, thePriority, (this.priority != null));
        }
        {
            RecoveryAction theRecoveryAction;
            theRecoveryAction = this.getRecoveryAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recoveryAction", theRecoveryAction), currentHashCode, theRecoveryAction, (this.recoveryAction != null));
        }
        {
            RunDay theRunDay;
            theRunDay = this.getRunDay();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "runDay", theRunDay), currentHashCode, theRunDay, (this.runDay != null));
        }
        {
            RunDayOfWeek theRunDayOfWeek;
            theRunDayOfWeek = this.getRunDayOfWeek();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "runDayOfWeek", theRunDayOfWeek), currentHashCode, theRunDayOfWeek, (this.runDayOfWeek != null));
        }
        {
            RunMonth theRunMonth;
            theRunMonth = this.getRunMonth();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "runMonth", theRunMonth), currentHashCode, theRunMonth, (this.runMonth != null));
        }
        {
            CimDateTime theRunStartInterval;
            theRunStartInterval = this.getRunStartInterval();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "runStartInterval", theRunStartInterval), currentHashCode, theRunStartInterval, (this.runStartInterval != null));
        }
        {
            CimDateTime theScheduledStartTime;
            theScheduledStartTime = this.getScheduledStartTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "scheduledStartTime", theScheduledStartTime), currentHashCode, theScheduledStartTime, (this.scheduledStartTime != null));
        }
        {
            CimDateTime theStartTime;
            theStartTime = this.getStartTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "startTime", theStartTime), currentHashCode, theStartTime, (this.startTime != null));
        }
        {
            Status theStatus;
            theStatus = this.getStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "status", theStatus), currentHashCode, theStatus, (this.status != null));
        }
        {
            List<CimString> theStatusDescriptions;
            theStatusDescriptions = (((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty()))?this.getStatusDescriptions():null);
            // statusDescriptions is folded in with the same null-or-empty rule, keeping hashCode
            // consistent with the list handling in equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "statusDescriptions", theStatusDescriptions), currentHashCode, theStatusDescriptions, ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())));
        }
        {
            CimDateTime theTimeBeforeRemoval;
            theTimeBeforeRemoval = this.getTimeBeforeRemoval();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timeBeforeRemoval", theTimeBeforeRemoval), currentHashCode, theTimeBeforeRemoval, (this.timeBeforeRemoval != null));
        }
        {
            CimDateTime theTimeOfLastStateChange;
            theTimeOfLastStateChange = this.getTimeOfLastStateChange();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timeOfLastStateChange", theTimeOfLastStateChange), currentHashCode, theTimeOfLastStateChange, (this.timeOfLastStateChange != null));
        }
        {
            CimDateTime theTimeSubmitted;
            theTimeSubmitted = this.getTimeSubmitted();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timeSubmitted", theTimeSubmitted), currentHashCode, theTimeSubmitted, (this.timeSubmitted != null));
        }
        {
            CimDateTime theUntilTime;
            theUntilTime = this.getUntilTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "untilTime", theUntilTime), currentHashCode, theUntilTime, (this.untilTime != null));
        }
        {
            List<Object> theAny;
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            // The any list is the last value folded in; otherAttributes adds nothing, in line with
            // equals ignoring it.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        // The result is the running value after the last property; no further mixing is applied.
        return currentHashCode;
    }

    // The plain form uses the shared JAXB hash strategy with a null root locator, pairing with
    // equals(Object), which also uses the shared JAXB strategy.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        // This delegates to the locator form, so both entry points share the same field walk and
        // starting value.
        return this.hashCode(null, strategy);
    }

}
