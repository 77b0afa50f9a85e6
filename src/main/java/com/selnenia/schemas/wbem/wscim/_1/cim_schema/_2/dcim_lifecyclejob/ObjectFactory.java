package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimDateTime;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedInt;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _MessageID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "MessageID");
    private final static QName _Message_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Message");
    private final static QName _MessageArguments_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "MessageArguments");
    private final static QName _JobStartTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "JobStartTime");
    private final static QName _JobUntilTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "JobUntilTime");
    private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "InstanceID");
    private final static QName _JobState_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "JobState");
    private final static QName _TimeOfLastStateChange_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "TimeOfLastStateChange");
    private final static QName _TimeBeforeRemoval_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "TimeBeforeRemoval");
    private final static QName _JobStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "JobStatus");
    private final static QName _TimeSubmitted_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "TimeSubmitted");
    private final static QName _ScheduledStartTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "ScheduledStartTime");
    private final static QName _StartTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "StartTime");
    private final static QName _ElapsedTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "ElapsedTime");
    private final static QName _JobRunTimes_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "JobRunTimes");
    private final static QName _RunMonth_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "RunMonth");
    private final static QName _RunDay_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "RunDay");
    private final static QName _RunDayOfWeek_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "RunDayOfWeek");
    private final static QName _RunStartInterval_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "RunStartInterval");
    private final static QName _LocalOrUtcTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "LocalOrUtcTime");
    private final static QName _UntilTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "UntilTime");
    private final static QName _Notify_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Notify");
    private final static QName _Owner_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Owner");
    private final static QName _Priority_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Priority");
    private final static QName _PercentComplete_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "PercentComplete");
    private final static QName _DeleteOnCompletion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "DeleteOnCompletion");
    private final static QName _ErrorCode_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "ErrorCode");
    private final static QName _ErrorDescription_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "ErrorDescription");
    private final static QName _RecoveryAction_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "RecoveryAction");
    private final static QName _OtherRecoveryAction_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "OtherRecoveryAction");
    private final static QName _InstallDate_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "InstallDate");
    private final static QName _OperationalStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "OperationalStatus");
    private final static QName _StatusDescriptions_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "StatusDescriptions");
    private final static QName _Status_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Status");
    private final static QName _HealthState_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "HealthState");
    private final static QName _CommunicationStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "CommunicationStatus");
    private final static QName _DetailedStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "DetailedStatus");
    private final static QName _OperatingStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "OperatingStatus");
    private final static QName _PrimaryStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "PrimaryStatus");
    private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Caption");
    private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Description");
    private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "ElementName");
    private final static QName _Generation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "Generation");
    private final static QName _DCIMLifecycleJob_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", "DCIM_LifecycleJob");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RequestStateChangeINPUT }
     *
     * @return RequestStateChangeINPUT object.
     */
    public RequestStateChangeINPUT createRequestStateChangeINPUT() {
        return new RequestStateChangeINPUT();
    }

    /**
     * Create an instance of {@link RequestStateChangeOUTPUT }
     *
     * @return RequestStateChangeOUTPUT object.
     */
    public RequestStateChangeOUTPUT createRequestStateChangeOUTPUT() {
        return new RequestStateChangeOUTPUT();
    }

    /**
     * Create an instance of {@link GetErrorOUTPUT }
     *
     * @return GetErrorOUTPUT object.
     */
    public GetErrorOUTPUT createGetErrorOUTPUT() {
        return new GetErrorOUTPUT();
    }

    /**
     * Create an instance of {@link KillJobOUTPUT }
     *
     * @return KillJobOUTPUT object.
     */
    public KillJobOUTPUT createKillJobOUTPUT() {
        return new KillJobOUTPUT();
    }

    /**
     * Create an instance of {@link Name }
     *
     * @return Name object.
     */
    public Name createName() {
        return new Name();
    }

    /**
     * Create an instance of {@link JobState }
     *
     * @return JobState object.
     */
    public JobState createJobState() {
        return new JobState();
    }

    /**
     * Create an instance of {@link RunMonth }
     *
     * @return RunMonth object.
     */
    public RunMonth createRunMonth() {
        return new RunMonth();
    }

    /**
     * Create an instance of {@link RunDay }
     *
     * @return RunDay object.
     */
    public RunDay createRunDay() {
        return new RunDay();
    }

    /**
     * Create an instance of {@link RunDayOfWeek }
     *
     * @return RunDayOfWeek object.
     */
    public RunDayOfWeek createRunDayOfWeek() {
        return new RunDayOfWeek();
    }

    /**
     * Create an instance of {@link LocalOrUtcTime }
     *
     * @return LocalOrUtcTime object.
     */
    public LocalOrUtcTime createLocalOrUtcTime() {
        return new LocalOrUtcTime();
    }

    /**
     * Create an instance of {@link PercentComplete }
     *
     * @return PercentComplete object.
     */
    public PercentComplete createPercentComplete() {
        return new PercentComplete();
    }

    /**
     * Create an instance of {@link RecoveryAction }
     *
     * @return RecoveryAction object.
     */
    public RecoveryAction createRecoveryAction() {
        return new RecoveryAction();
    }

    /**
     * Create an instance of {@link OperationalStatus }
     *
     * @return OperationalStatus object.
     */
    public OperationalStatus createOperationalStatus() {
        return new OperationalStatus();
    }

    /**
     * Create an instance of {@link Status }
     *
     * @return Status object.
     */
    public Status createStatus() {
        return new Status();
    }

    /**
     * Create an instance of {@link HealthState }
     *
     * @return HealthState object.
     */
    public HealthState createHealthState() {
        return new HealthState();
    }

    /**
     * Create an instance of {@link CommunicationStatus }
     *
     * @return CommunicationStatus object.
     */
    public CommunicationStatus createCommunicationStatus() {
        return new CommunicationStatus();
    }

    /**
     * Create an instance of {@link DetailedStatus }
     *
     * @return DetailedStatus object.
     */
    public DetailedStatus createDetailedStatus() {
        return new DetailedStatus();
    }

    /**
     * Create an instance of {@link OperatingStatus }
     *
     * @return OperatingStatus object.
     */
    public OperatingStatus createOperatingStatus() {
        return new OperatingStatus();
    }

    /**
     * Create an instance of {@link PrimaryStatus }
     *
     * @return PrimaryStatus object.
     */
    public PrimaryStatus createPrimaryStatus() {
        return new PrimaryStatus();
    }

    /**
     * Create an instance of {@link Caption }
     *
     * @return Caption object.
     */
    public Caption createCaption() {
        return new Caption();
    }

    /**
     * Create an instance of {@link RequestStateChangeINPUT.RequestedState }
     *
     * @return RequestedState object.
     */
    public RequestStateChangeINPUT.RequestedState createRequestStateChangeINPUTRequestedState() {
        return new RequestStateChangeINPUT.RequestedState();
    }

    /**
     * Create an instance of {@link RequestStateChangeOUTPUT.ReturnValue }
     *
     * @return ReturnValue object.
     */
    public RequestStateChangeOUTPUT.ReturnValue createRequestStateChangeOUTPUTReturnValue() {
        return new RequestStateChangeOUTPUT.ReturnValue();
    }

    /**
     * Create an instance of {@link GetErrorINPUT }
     *
     * @return GetErrorINPUT object.
     */
    public GetErrorINPUT createGetErrorINPUT() {
        return new GetErrorINPUT();
    }

    /**
     * Create an instance of {@link GetErrorOUTPUT.ReturnValue }
     *
     * @return ReturnValue object.
     */
    public GetErrorOUTPUT.ReturnValue createGetErrorOUTPUTReturnValue() {
        return new GetErrorOUTPUT.ReturnValue();
    }

    /**
     * Create an instance of {@link KillJobINPUT }
     *
     * @return KillJobINPUT object.
     */
    public KillJobINPUT createKillJobINPUT() {
        return new KillJobINPUT();
    }

    /**
     * Create an instance of {@link KillJobOUTPUT.ReturnValue }
     *
     * @return ReturnValue object.
     */
    public KillJobOUTPUT.ReturnValue createKillJobOUTPUTReturnValue() {
        return new KillJobOUTPUT.ReturnValue();
    }

    /**
     * Create an instance of {@link DCIMLifecycleJobType }
     *
     * @return DCIMLifecycleJobType object.
     */
    public DCIMLifecycleJobType createDCIMLifecycleJobType() {
        return new DCIMLifecycleJobType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "MessageID")
    public JAXBElement<CimString> createMessageID(CimString value) {
        return new JAXBElement<CimString>(_MessageID_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Message")
    public JAXBElement<CimString> createMessage(CimString value) {
        return new JAXBElement<CimString>(_Message_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "MessageArguments")
    public JAXBElement<CimString> createMessageArguments(CimString value) {
        return new JAXBElement<CimString>(_MessageArguments_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "JobStartTime")
    public JAXBElement<CimString> createJobStartTime(CimString value) {
        return new JAXBElement<CimString>(_JobStartTime_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "JobUntilTime")
    public JAXBElement<CimString> createJobUntilTime(CimString value) {
        return new JAXBElement<CimString>(_JobUntilTime_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobState }
     * {@code >}
     *
     * @param value Value for JobState object.
     * @return JAXBElement representing an JobState.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "JobState")
    public JAXBElement<JobState> createJobState(JobState value) {
        return new JAXBElement<JobState>(_JobState_QNAME, JobState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "TimeOfLastStateChange")
    public JAXBElement<CimDateTime> createTimeOfLastStateChange(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_TimeOfLastStateChange_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "TimeBeforeRemoval")
    public JAXBElement<CimDateTime> createTimeBeforeRemoval(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_TimeBeforeRemoval_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "JobStatus")
    public JAXBElement<CimString> createJobStatus(CimString value) {
        return new JAXBElement<CimString>(_JobStatus_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "TimeSubmitted")
    public JAXBElement<CimDateTime> createTimeSubmitted(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_TimeSubmitted_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "ScheduledStartTime")
    public JAXBElement<CimDateTime> createScheduledStartTime(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_ScheduledStartTime_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "StartTime")
    public JAXBElement<CimDateTime> createStartTime(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_StartTime_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "ElapsedTime")
    public JAXBElement<CimDateTime> createElapsedTime(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_ElapsedTime_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimUnsignedInt }{@code >}
     *
     * @param value Value for CimUnsignedInt object.
     * @return JAXBElement representing an CimUnsignedInt.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "JobRunTimes")
    public JAXBElement<CimUnsignedInt> createJobRunTimes(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_JobRunTimes_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RunMonth }
     * {@code >}
     *
     * @param value Value for RunMonth object.
     * @return JAXBElement representing an RunMonth.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "RunMonth")
    public JAXBElement<RunMonth> createRunMonth(RunMonth value) {
        return new JAXBElement<RunMonth>(_RunMonth_QNAME, RunMonth.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RunDay }{@code
     * >}
     *
     * @param value Value for RunDay object.
     * @return JAXBElement representing an RunDay.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "RunDay")
    public JAXBElement<RunDay> createRunDay(RunDay value) {
        return new JAXBElement<RunDay>(_RunDay_QNAME, RunDay.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RunDayOfWeek }
     * {@code >}
     *
     * @param value Value for RunDayOfWeek object.
     * @return JAXBElement representing an RunDayOfWeek.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "RunDayOfWeek")
    public JAXBElement<RunDayOfWeek> createRunDayOfWeek(RunDayOfWeek value) {
        return new JAXBElement<RunDayOfWeek>(_RunDayOfWeek_QNAME, RunDayOfWeek.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "RunStartInterval")
    public JAXBElement<CimDateTime> createRunStartInterval(CimDateTime value) {
        return new JAXBElement(_RunStartInterval_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalOrUtcTime
     * }{@code >}
     *
     * @param value Value for LocalOrUtcTime object.
     * @return JAXBElement representing an LocalOrUtcTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "LocalOrUtcTime")
    public JAXBElement<LocalOrUtcTime> createLocalOrUtcTime(LocalOrUtcTime value) {
        return new JAXBElement<LocalOrUtcTime>(_LocalOrUtcTime_QNAME, LocalOrUtcTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "UntilTime")
    public JAXBElement<CimDateTime> createUntilTime(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_UntilTime_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Notify")
    public JAXBElement<CimString> createNotify(CimString value) {
        return new JAXBElement<CimString>(_Notify_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Owner")
    public JAXBElement<CimString> createOwner(CimString value) {
        return new JAXBElement<CimString>(_Owner_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimUnsignedInt }{@code >}
     *
     * @param value Value for CimUnsignedInt object.
     * @return JAXBElement representing an CimUnsignedInt.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Priority")
    public JAXBElement<CimUnsignedInt> createPriority(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_Priority_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PercentComplete
     * }{@code >}
     *
     * @param value Value for PercentComplete object.
     * @return JAXBElement representing an PercentComplete.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "PercentComplete")
    public JAXBElement<PercentComplete> createPercentComplete(PercentComplete value) {
        return new JAXBElement<PercentComplete>(_PercentComplete_QNAME, PercentComplete.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimBoolean }{@code >}
     *
     * @param value Value for CimBoolean object.
     * @return JAXBElement representing an CimBoolean.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "DeleteOnCompletion")
    public JAXBElement<CimBoolean> createDeleteOnCompletion(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_DeleteOnCompletion_QNAME, CimBoolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimUnsignedShort }{@code >}
     *
     * @param value Value for CimUnsignedShort object.
     * @return JAXBElement representing an CimUnsignedShort.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "ErrorCode")
    public JAXBElement<CimUnsignedShort> createErrorCode(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_ErrorCode_QNAME, CimUnsignedShort.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "ErrorDescription")
    public JAXBElement<CimString> createErrorDescription(CimString value) {
        return new JAXBElement<CimString>(_ErrorDescription_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RecoveryAction }{@code >}
     *
     * @param value Value for RecoveryAction object.
     * @return JAXBElement representing an RecoveryAction.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "RecoveryAction")
    public JAXBElement<RecoveryAction> createRecoveryAction(RecoveryAction value) {
        return new JAXBElement<RecoveryAction>(_RecoveryAction_QNAME, RecoveryAction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "OtherRecoveryAction")
    public JAXBElement<CimString> createOtherRecoveryAction(CimString value) {
        return new JAXBElement<CimString>(_OtherRecoveryAction_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimDateTime }{@code >}
     *
     * @param value Value for CimDateTime object.
     * @return JAXBElement representing an CimDateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "InstallDate")
    public JAXBElement<CimDateTime> createInstallDate(CimDateTime value) {
        return new JAXBElement<CimDateTime>(_InstallDate_QNAME, CimDateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link OperationalStatus }{@code >}
     *
     * @param value Value for OperationalStatus object.
     * @return JAXBElement representing an OperationalStatus.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "OperationalStatus")
    public JAXBElement<OperationalStatus> createOperationalStatus(OperationalStatus value) {
        return new JAXBElement<OperationalStatus>(_OperationalStatus_QNAME, OperationalStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "StatusDescriptions")
    public JAXBElement<CimString> createStatusDescriptions(CimString value) {
        return new JAXBElement<CimString>(_StatusDescriptions_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Status }{@code
     * >}
     *
     * @param value Value for Status object.
     * @return JAXBElement representing an Status.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Status")
    public JAXBElement<Status> createStatus(Status value) {
        return new JAXBElement<Status>(_Status_QNAME, Status.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HealthState }
     * {@code >}
     *
     * @param value Value for HealthState object.
     * @return JAXBElement representing an HealthState.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "HealthState")
    public JAXBElement<HealthState> createHealthState(HealthState value) {
        return new JAXBElement<HealthState>(_HealthState_QNAME, HealthState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CommunicationStatus }{@code >}
     *
     * @param value Value for CommunicationStatus object.
     * @return JAXBElement representing an CommunicationStatus.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "CommunicationStatus")
    public JAXBElement<CommunicationStatus> createCommunicationStatus(CommunicationStatus value) {
        return new JAXBElement<CommunicationStatus>(_CommunicationStatus_QNAME, CommunicationStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DetailedStatus }{@code >}
     *
     * @param value Value for DetailedStatus object.
     * @return JAXBElement representing an DetailedStatus.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "DetailedStatus")
    public JAXBElement<DetailedStatus> createDetailedStatus(DetailedStatus value) {
        return new JAXBElement<DetailedStatus>(_DetailedStatus_QNAME, DetailedStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link OperatingStatus }{@code >}
     *
     * @param value Value for OperatingStatus object.
     * @return JAXBElement representing an OperatingStatus.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "OperatingStatus")
    public JAXBElement<OperatingStatus> createOperatingStatus(OperatingStatus value) {
        return new JAXBElement<OperatingStatus>(_OperatingStatus_QNAME, OperatingStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link PrimaryStatus }{@code >}
     *
     * @param value Value for PrimaryStatus object.
     * @return JAXBElement representing an PrimaryStatus.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "PrimaryStatus")
    public JAXBElement<PrimaryStatus> createPrimaryStatus(PrimaryStatus value) {
        return new JAXBElement<PrimaryStatus>(_PrimaryStatus_QNAME, PrimaryStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Caption }{@code
     * >}
     *
     * @param value Value for Caption object.
     * @return JAXBElement representing an Caption.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimString }{@code >}
     *
     * @param value Value for CimString object.
     * @return JAXBElement representing an CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CimUnsignedLong }{@code >}
     *
     * @param value Value for CimUnsignedLong object.
     * @return JAXBElement representing an CimUnsignedLong.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "Generation")
    public JAXBElement<CimUnsignedLong> createGeneration(CimUnsignedLong value) {
        return new JAXBElement< CimUnsignedLong>(_Generation_QNAME, CimUnsignedLong.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link
     * DCIMLifecycleJobType }{@code >}
     *
     * @param value Value for DCIMLifecycleJobType object.
     * @return JAXBElement representing an DCIMLifecycleJobType.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_LifecycleJob", name = "DCIM_LifecycleJob")
    public JAXBElement<DCIMLifecycleJobType> createDCIMLifecycleJob(DCIMLifecycleJobType value) {
        return new JAXBElement<DCIMLifecycleJobType>(_DCIMLifecycleJob_QNAME, DCIMLifecycleJobType.class, null, value);
    }

}
