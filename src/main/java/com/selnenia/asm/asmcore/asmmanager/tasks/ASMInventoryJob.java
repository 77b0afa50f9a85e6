/*
 * Base for inventory-driven Quartz jobs. It sizes fixed thread pools by the length of an expanded
 * IP range, and it hands out a large set of collaborators that are resolved lazily. Each getter
 * returns its cached field if set; otherwise it pulls the bean of that type from the Spring
 * context held by ApplicationContextHolder, stores it and returns it. Setters place an instance
 * ahead of time and skip the lookup. Most getters turn a missing context into an
 * AsmRuntimeException; the last four do not check for it.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ConfigureDevicesService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.FirmwareRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.OSRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.devicegroup.IDeviceGroupService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.IDiscoverIPRangeDevicesService;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentNamesRefDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceDiscoverDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryComplianceDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DiscoveryResultDAO;
import com.selnenia.asm.asmcore.asmmanager.db.FirmwareRepositoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.OSRepositoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.ServiceTemplateDAO;
import com.selnenia.asm.asmcore.asmmanager.db.SoftwareLicenseDAO;
import com.selnenia.asm.asmcore.asmmanager.util.CompatibilityManagementUtility;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareRepositoryFileUtil;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.asm.asmcore.asmmanager.util.osrepository.OSRepositoryUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmApplianceService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmNTPService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmProxyService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmTimeZoneService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmWizardStatusService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmcore.asmmanager.util.softwarelicense.SoftwareLicenseUtil;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.server.client.device.IServerDeviceService;
import com.selnenia.pg.orion.security.encryption.IEncryptionDAO;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.quartz.JobExecutionContext;

/**
 * Parent class for ASM jobs which use the inventory service for their execution.
 */
public abstract class ASMInventoryJob extends AsmDefaultJob {

    /**
     * Per-instance cache of collaborators. Every field starts null and is filled either by its
     * setter or by the first call to its getter, and from then on the same object is returned for
     * the life of this job instance. None of them is filled from the job context.
     */
    private PuppetModuleUtil puppetModuleUtil;
    private DeviceInventoryUtils deviceInventoryUtils;
    private DeviceInventoryDAO deviceInventoryDAO;
    private FirmwareUtil firmwareUtil;
    private IDiscoverIPRangeDevicesService discoveryService;
    private DiscoveryResultDAO discoveryResultDAO;
    /**
     * No setter exists for this field, so only getDeviceDiscoverDAO can fill it, always from
     * Spring.
     */
    private DeviceDiscoverDAO deviceDiscoverDAO;
    /**
     * Also has no setter; getDeviceInventoryService is the only writer.
     */
    private IDeviceInventoryService deviceInventoryService;
    private INetworkService networkService;
    private IAsmDeployerService asmDeployerService;
    private ServiceTemplateUtil serviceTemplateUtil;
    private IServerDeviceService serverDeviceService;
    private DeploymentDAO deploymentDAO;
    private FirmwareRepositoryDAO firmwareRepositoryDAO;
    private DeploymentNamesRefDAO deploymentNamesRefDAO;
    private DeploymentService deploymentService;
    private ServiceTemplateService serviceTemplateService;
    private IAlcmTimeZoneService timeZoneService;
    private GenericDAO genericDAO;
    private OSRepositoryService osRepositoryService;
    /**
     * No setter; getEncryptionDAO is the only writer.
     */
    private IEncryptionDAO encryptionDAO;
    private SoftwareLicenseUtil swLicenseUtil;
    private ServiceTemplateDAO serviceTemplateDAO;
    private SoftwareLicenseDAO softwareLicenseDAO;
    private OSRepositoryDAO osRepositoryDAO;
    private OSRepositoryUtil osRepositoryUtil;
    private FirmwareRepositoryFileUtil firmwareRepositoryFileUtil;
    private LocalUserManager userManager;
    private FirmwareRepositoryService firmwareRepositoryService;
    private DeviceInventoryComplianceDAO deviceInventoryComplianceDAO;
    private CompatibilityManagementUtility compatibilityManagementUtility;
    private IAlcmProxyService proxyService;
    /**
     * Read by getWizardStatusService but written by setAlcmStatusService; the getter and setter do
     * not share a name.
     */
    private IAlcmWizardStatusService alcmStatusService;
    private IAlcmApplianceService applianceService;
    private ConfigureDevicesService configureDevicesService;
    private IDeviceGroupService deviceGroupService;
    private IAlcmNTPService alcmNTPService;
    /**
     * Filled from the IVolumesService bean; its getter and setter use the VolumesServiceProxy
     * name.
     */
    private IVolumesService volumesServiceProxy;

    /**
     * Adds nothing of its own: the collaborators below come from Spring on demand, not from the
     * JobExecutionContext.
     */
    @Override
    public void initializeFromJobContext(JobExecutionContext jobExecutionContext) {
        super.initializeFromJobContext(jobExecutionContext);
    }

    /**
     * Builds a new fixed-size pool on every call for work over an expanded IP range. The pool is
     * not kept by this class, so each caller owns the one it receives.
     */
    protected ExecutorService getExecutorService(List<String> expandedIpRange) {
        // Ranges of 23 or fewer addresses get 24 threads, and so does an empty list; a null list
        // fails on size() with a NullPointerException.
        int threads = 24;
        // The threshold is inclusive. A 10-address range yields 24 threads, exactly 24 addresses
        // yields 48, and a 254-address range still yields 48, which is the cap.
        if (expandedIpRange.size() >= 24) {
            threads = 48;
        }
        // Threads from Executors.newFixedThreadPool are non-daemon and never time out, so they
        // stay alive until the returned pool is shut down.
        return Executors.newFixedThreadPool(threads);
    }

    /**
     * Public lazy accessor; the getters below repeat the same check, lookup and cache steps for
     * their own types.
     */
    public PuppetModuleUtil getPuppetModuleUtil() {
        // Null means neither the setter nor an earlier call has supplied an instance yet.
        if (puppetModuleUtil == null) {
            // Checked before getBean, so an absent context yields a logged warning and an
            // AsmRuntimeException carrying the internal-error message instead of a
            // NullPointerException.
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access PuppetModuleUtil!");
                throw new AsmRuntimeException(
                        AsmManagerMessages.internalError());
            }
            // getBean by type needs exactly one matching bean and throws otherwise. Nothing is
            // cached when it throws, so the next call tries the lookup again.
            puppetModuleUtil = ApplicationContextHolder.getContext().getBean(PuppetModuleUtil.class);
        }
        return puppetModuleUtil;
    }

    /**
     * Stores the given instance as the cache. Passing null clears it, and the next get falls back
     * to the Spring lookup.
     */
    public void setPuppetModuleUtil(PuppetModuleUtil puppetModuleUtil) {
        this.puppetModuleUtil = puppetModuleUtil;
    }

    /**
     * Package-private, unlike the other getters, so only classes in this package can reach
     * DeviceInventoryUtils through a job.
     */
    DeviceInventoryUtils getDeviceInventoryUtils() {
        if (deviceInventoryUtils == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access DeviceInventoryUtils!");
                throw new AsmRuntimeException(
                        AsmManagerMessages.internalError());
            }
            deviceInventoryUtils = ApplicationContextHolder.getContext().getBean(DeviceInventoryUtils.class);
        }
        return deviceInventoryUtils;
    }

    public void setDeviceInventoryUtils(DeviceInventoryUtils deviceInventoryUtils) {
        this.deviceInventoryUtils = deviceInventoryUtils;
    }

    /**
     * Once the DAO is cached, later calls never touch the Spring context, even if the context has
     * since gone away.
     */
    public DeviceInventoryDAO getDeviceInventoryDAO() {
        if (deviceInventoryDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access DeviceInventoryDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            deviceInventoryDAO = ApplicationContextHolder.getContext().getBean(DeviceInventoryDAO.class);
        }
        return deviceInventoryDAO;
    }

    /**
     * A value set here before the first get means the Spring context is never consulted for this
     * DAO.
     */
    public void setDeviceInventoryDAO(DeviceInventoryDAO deviceInventoryDAO) {
        this.deviceInventoryDAO = deviceInventoryDAO;
    }

    /**
     * Resolves FirmwareUtil with the same guard; the AsmRuntimeException thrown on a missing
     * context propagates to the caller.
     */
    public FirmwareUtil getFirmwareUtil() {
        if (firmwareUtil == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access FirmwareUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            firmwareUtil = ApplicationContextHolder.getContext().getBean(FirmwareUtil.class);
        }
        return firmwareUtil;
    }

    public void setFirmwareUtil(FirmwareUtil firmwareUtil) {
        this.firmwareUtil = firmwareUtil;
    }

    /**
     * DiscoveryResultDAO lookup, cached on first success.
     */
    public DiscoveryResultDAO getDiscoveryResultDAO() {
        if (discoveryResultDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access DiscoveryResultDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            discoveryResultDAO = ApplicationContextHolder.getContext().getBean(DiscoveryResultDAO.class);
        }
        return discoveryResultDAO;
    }

    public void setDiscoveryResultDAO(DiscoveryResultDAO discoveryResultDAO) {
        this.discoveryResultDAO = discoveryResultDAO;
    }

    /**
     * Resolved by the interface type IDiscoverIPRangeDevicesService, so whichever single bean
     * implements it is returned.
     */
    public IDiscoverIPRangeDevicesService getDiscoveryService() {
        if (discoveryService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access IDiscoverIPRangeDevicesService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            discoveryService = ApplicationContextHolder.getContext().getBean(IDiscoverIPRangeDevicesService.class);
        }
        return discoveryService;
    }

    public void setDiscoveryService(IDiscoverIPRangeDevicesService discoveryService) {
        this.discoveryService = discoveryService;
    }

    /**
     * With no matching setter, this is the only way deviceDiscoverDAO gets a value, and it always
     * comes from Spring.
     */
    public DeviceDiscoverDAO getDeviceDiscoverDAO() {
        if (deviceDiscoverDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access DeviceDiscoverDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            deviceDiscoverDAO = ApplicationContextHolder.getContext().getBean(DeviceDiscoverDAO.class);
        }
        return deviceDiscoverDAO;
    }

    /**
     * Written with the constant first but behaves like the other null checks. No setter exists, so
     * tests cannot place an instance here.
     */
    public IDeviceInventoryService getDeviceInventoryService() {
        if (null == deviceInventoryService) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access IDeviceInventoryService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            deviceInventoryService = ApplicationContextHolder.getContext().getBean(IDeviceInventoryService.class);
        }
        return deviceInventoryService;
    }

    /**
     * Looks up the INetworkService bean by its interface type and caches it.
     */
    public INetworkService getNetworkService() {
        if (null == networkService) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access INetworkService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            networkService = ApplicationContextHolder.getContext().getBean(INetworkService.class);
        }
        return networkService;
    }

    public void setNetworkService(INetworkService networkService) {
        this.networkService = networkService;
    }

    /**
     * Looks up the IAsmDeployerService bean by its interface type and caches it.
     */
    public IAsmDeployerService getAsmDeployerService() {
        if (null == asmDeployerService) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access IAsmDeployerService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            asmDeployerService = ApplicationContextHolder.getContext().getBean(IAsmDeployerService.class);
        }
        return asmDeployerService;
    }

    /**
     * ServiceTemplateUtil lookup, guarded against a missing context.
     */
    public ServiceTemplateUtil getServiceTemplateUtil() {

        if (serviceTemplateUtil == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ServiceTemplateUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            serviceTemplateUtil = ApplicationContextHolder.getContext().getBean(ServiceTemplateUtil.class);
        }
        return serviceTemplateUtil;
    }

    /**
     * Declared final only to keep the parameter from being reassigned inside the setter.
     */
    public void setServiceTemplateUtil(final ServiceTemplateUtil serviceTemplateUtil) {
        this.serviceTemplateUtil = serviceTemplateUtil;
    }

    /**
     * Resolves IServerDeviceService by interface type, caching the first bean found.
     */
    public IServerDeviceService getServerDeviceService() {
        if (serverDeviceService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access IServerDeviceService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }

            serverDeviceService = ApplicationContextHolder.getContext().getBean(IServerDeviceService.class);
        }
        return serverDeviceService;
    }

    public void setServerDeviceService(final IServerDeviceService serverDeviceService) {
        this.serverDeviceService = serverDeviceService;
    }

    /**
     * DeploymentDAO lookup with the usual guard and cache.
     */
    public DeploymentDAO getDeploymentDAO() {
        if (deploymentDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access DeploymentDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            deploymentDAO = ApplicationContextHolder.getContext().getBean(DeploymentDAO.class);
        }
        return deploymentDAO;
    }

    public void setDeploymentDAO(DeploymentDAO deploymentDAO) {
        this.deploymentDAO = deploymentDAO;
    }


    /**
     * FirmwareRepositoryDAO is fetched by its class; the guard throws the same internal-error
     * exception as the other getters.
     */
    public FirmwareRepositoryDAO getFirmwareRepositoryDAO() {
        if (firmwareRepositoryDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ServiceTemplateUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            firmwareRepositoryDAO = ApplicationContextHolder.getContext().getBean(FirmwareRepositoryDAO.class);
        }
        return firmwareRepositoryDAO;
    }

    public void setFirmwareRepositoryDAO(FirmwareRepositoryDAO firmwareRepositoryDAO) {
        this.firmwareRepositoryDAO = firmwareRepositoryDAO;
    }

    /**
     * DeploymentNamesRefDAO lookup; after one success the field short-circuits every later call.
     */
    public DeploymentNamesRefDAO getDeploymentNamesRefDAO() {
        if (deploymentNamesRefDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ServiceTemplateUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            deploymentNamesRefDAO = ApplicationContextHolder.getContext().getBean(DeploymentNamesRefDAO.class);
        }
        return deploymentNamesRefDAO;
    }

    public void setDeploymentNamesRefDAO(DeploymentNamesRefDAO deploymentNamesRefDAO) {
        this.deploymentNamesRefDAO = deploymentNamesRefDAO;
    }

    /**
     * Returns the DeploymentService bean, looked up once per job instance.
     */
    public DeploymentService getDeploymentService() {
        if (deploymentService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access DeploymentService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            deploymentService = ApplicationContextHolder.getContext().getBean(DeploymentService.class);
        }
        return deploymentService;
    }

    public void setDeploymentService(final DeploymentService deploymentService) {
        this.deploymentService = deploymentService;
    }

    /**
     * ServiceTemplateService lookup; on a missing context it throws before reaching getBean.
     */
    public ServiceTemplateService getServiceTemplateService() {
        if (serviceTemplateService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ServiceTemplateUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            serviceTemplateService = ApplicationContextHolder.getContext().getBean(ServiceTemplateService.class);
        }
        return serviceTemplateService;
    }

    public void setServiceTemplateService(ServiceTemplateService serviceTemplateService) {
        this.serviceTemplateService = serviceTemplateService;
    }

    /**
     * Resolves the IAlcmTimeZoneService bean by interface type.
     */
    public IAlcmTimeZoneService getTimeZoneService() {
        if (timeZoneService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ServiceTemplateUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            timeZoneService = ApplicationContextHolder.getContext().getBean(IAlcmTimeZoneService.class);
        }
        return timeZoneService;
    }

    public void setTimeZoneService(final IAlcmTimeZoneService timeZoneService) {
        this.timeZoneService = timeZoneService;
    }

    /**
     * GenericDAO lookup, cached like the others.
     */
    public GenericDAO getGenericDAO() {
        if (genericDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access GenericDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            genericDAO = ApplicationContextHolder.getContext().getBean(GenericDAO.class);
        }
        return genericDAO;
    }

    public void setGenericDAO(final GenericDAO genericDAO) {
        this.genericDAO = genericDAO;
    }

    /**
     * OSRepositoryUtil lookup with the guard.
     */
    public OSRepositoryUtil getOsRepositoryUtil() {

        if (osRepositoryUtil == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access OSRepositoryUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            osRepositoryUtil = ApplicationContextHolder.getContext().getBean(OSRepositoryUtil.class);
        }
        return osRepositoryUtil;
    }

    public void setOsRepositoryUtil(final OSRepositoryUtil osRepositoryUtil) {
        this.osRepositoryUtil = osRepositoryUtil;
    }

    /**
     * OSRepositoryService lookup, cached on first success.
     */
    public OSRepositoryService getOsRepositoryService() {
        if (osRepositoryService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access OSRepositoryService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            osRepositoryService = ApplicationContextHolder.getContext().getBean(OSRepositoryService.class);
        }
        return osRepositoryService;
    }

    public void setOsRepositoryService(final OSRepositoryService osRepositoryService) {
        this.osRepositoryService = osRepositoryService;
    }

    /**
     * Fetches SoftwareLicenseUtil into the swLicenseUtil field.
     */
    public SoftwareLicenseUtil getSwLicenseUtil() {

        if (swLicenseUtil == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access SoftwareLicenseUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            swLicenseUtil = ApplicationContextHolder.getContext().getBean(SoftwareLicenseUtil.class);
        }
        return swLicenseUtil;
    }

    public void setSwLicenseUtil(final SoftwareLicenseUtil swLicenseUtil) {
        this.swLicenseUtil = swLicenseUtil;
    }

    /**
     * IEncryptionDAO is resolved by interface type. With no setter, the Spring context must be
     * present on the first call.
     */
    public IEncryptionDAO getEncryptionDAO() {
        if (encryptionDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access IEncryptionDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            encryptionDAO = ApplicationContextHolder.getContext().getBean(IEncryptionDAO.class);
        }
        return encryptionDAO;
    }

    /**
     * ServiceTemplateDAO lookup.
     */
    public ServiceTemplateDAO getServiceTemplateDAO() {
        if (serviceTemplateDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ServiceTemplateDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            serviceTemplateDAO = ApplicationContextHolder.getContext().getBean(ServiceTemplateDAO.class);
        }
        return serviceTemplateDAO;
    }

    public void setServiceTemplateDAO(ServiceTemplateDAO serviceTemplateDAO) {
        this.serviceTemplateDAO = serviceTemplateDAO;
    }

    /**
     * SoftwareLicenseDAO lookup.
     */
    public SoftwareLicenseDAO getSoftwareLicenseDAO() {
        if (softwareLicenseDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access SoftwareLicenseDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            softwareLicenseDAO = ApplicationContextHolder.getContext().getBean(SoftwareLicenseDAO.class);
        }
        return softwareLicenseDAO;
    }

    public void setSoftwareLicenseDAO(SoftwareLicenseDAO softwareLicenseDAO) {
        this.softwareLicenseDAO = softwareLicenseDAO;
    }

    /**
     * OSRepositoryDAO lookup with the guard.
     */
    public OSRepositoryDAO getOsRepositoryDAO() {
        if (osRepositoryDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access OSRepositoryDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            osRepositoryDAO = ApplicationContextHolder.getContext().getBean(OSRepositoryDAO.class);
        }
        return osRepositoryDAO;
    }

    public void setOsRepositoryDAO(OSRepositoryDAO osRepositoryDAO) {
        this.osRepositoryDAO = osRepositoryDAO;
    }

    /**
     * FirmwareRepositoryService lookup; the result is shared by every later call on this job
     * instance.
     */
    public FirmwareRepositoryService getFirmwareRepositoryService() {
        if (firmwareRepositoryService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access FirmwareRepositoryService!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            firmwareRepositoryService = ApplicationContextHolder.getContext().getBean(FirmwareRepositoryService.class);
        }
        return firmwareRepositoryService;
    }

    public void setFirmwareRepositoryService(FirmwareRepositoryService firmwareRepositoryService) {
        this.firmwareRepositoryService = firmwareRepositoryService;
    }

    /**
     * LocalUserManager lookup, cached like the rest.
     */
    public LocalUserManager getUserManager() {
        if (userManager == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access LocalUserManager!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            userManager = ApplicationContextHolder.getContext().getBean(LocalUserManager.class);
        }
        return userManager;
    }

    public void setUserManager(LocalUserManager userManager) {
        this.userManager = userManager;
    }

    /**
     * FirmwareRepositoryFileUtil lookup.
     */
    public FirmwareRepositoryFileUtil getFirmwareRepositoryFileUtil() {
        if (firmwareRepositoryFileUtil == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access FirmwareRepositoryFileUtil!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            firmwareRepositoryFileUtil = ApplicationContextHolder.getContext().getBean(FirmwareRepositoryFileUtil.class);
        }
        return firmwareRepositoryFileUtil;
    }

    public void setFirmwareRepositoryFileUtil(FirmwareRepositoryFileUtil firmwareRepositoryFileUtil) {
        this.firmwareRepositoryFileUtil = firmwareRepositoryFileUtil;
    }

    /**
     * DeviceInventoryComplianceDAO lookup.
     */
    public DeviceInventoryComplianceDAO getDeviceInventoryComplianceDAO() {
        if (deviceInventoryComplianceDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access DeviceInventoryComplianceDAO!");
                throw new AsmRuntimeException(
                    AsmManagerMessages.internalError());
            }
            deviceInventoryComplianceDAO = ApplicationContextHolder.getContext().getBean(DeviceInventoryComplianceDAO.class);
        }
        return deviceInventoryComplianceDAO;
    }

    public void setDeviceInventoryComplianceDAO(DeviceInventoryComplianceDAO deviceInventoryComplianceDAO) {
        this.deviceInventoryComplianceDAO = deviceInventoryComplianceDAO;
    }

    /**
     * CompatibilityManagementUtility lookup, guarded like the getters above.
     */
    public CompatibilityManagementUtility getCompatibilityManagementUtility(){
        if (compatibilityManagementUtility == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access CompatibilityManagementUtility!");
                throw new AsmRuntimeException(
                        AsmManagerMessages.internalError());
            }
            compatibilityManagementUtility = ApplicationContextHolder.getContext().getBean(CompatibilityManagementUtility.class);
        }
        return compatibilityManagementUtility;
    }

    public void setCompatibilityManagementUtility(CompatibilityManagementUtility compatibilityManagementUtility) {
        this.compatibilityManagementUtility = compatibilityManagementUtility;
    }

    /**
     * Resolves IAlcmProxyService by interface type after the context check.
     */
    public IAlcmProxyService getProxyService() {
        if (proxyService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access CompatibilityManagementService!");
                throw new AsmRuntimeException(
                        AsmManagerMessages.internalError());
            }
            proxyService = ApplicationContextHolder.getContext().getBean(IAlcmProxyService.class);
        }
        return proxyService;
    }

    public void setProxyService(IAlcmProxyService proxyService) {
        this.proxyService = proxyService;
    }

    /**
     * Caches into alcmStatusService. Supplying an instance ahead of time goes through
     * setAlcmStatusService, not a setWizardStatusService.
     */
    public IAlcmWizardStatusService getWizardStatusService() {
        if(alcmStatusService == null){
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access IAlcmWizardStatusService!");
                throw new AsmRuntimeException(
                        AsmManagerMessages.internalError());
            }
            alcmStatusService = ApplicationContextHolder.getContext().getBean(IAlcmWizardStatusService.class);
        }
        return alcmStatusService;
    }

    /**
     * Fills the field read by getWizardStatusService.
     */
    public void setAlcmStatusService(IAlcmWizardStatusService alcmStatusService) {
        this.alcmStatusService = alcmStatusService;
    }

    /**
     * IAlcmApplianceService lookup, the last getter with the context guard.
     */
    public IAlcmApplianceService getApplianceService() {
        if (applianceService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access IAlcmApplianceService!");
                throw new AsmRuntimeException(
                        AsmManagerMessages.internalError());
            }
            applianceService = ApplicationContextHolder.getContext().getBean(IAlcmApplianceService.class);
        }
        return applianceService;
    }

    public void setApplianceService(IAlcmApplianceService applianceService) {
        this.applianceService = applianceService;
    }

    /**
     * Unlike the getters above, there is no context check. A null context ends in a
     * NullPointerException from getContext().getBean rather than the AsmRuntimeException.
     */
    public ConfigureDevicesService getConfigureDevicesService() {
        if (configureDevicesService == null) {
            configureDevicesService = ApplicationContextHolder.getContext()
                    .getBean(ConfigureDevicesService.class);
        }
        return configureDevicesService;
    }

    /**
     * Setting this first is the way to avoid depending on the Spring context for
     * ConfigureDevicesService.
     */
    public void setConfigureDevicesService(ConfigureDevicesService configureDevicesService) {
        this.configureDevicesService = configureDevicesService;
    }

    /**
     * Also has no context check, so a missing context surfaces as a NullPointerException; the
     * result is still cached after a successful lookup.
     */
    public IDeviceGroupService getDeviceGroupService() {
        if (deviceGroupService == null) {
            deviceGroupService = ApplicationContextHolder.getContext().getBean(IDeviceGroupService.class);
        }
        return deviceGroupService;
    }

    public void setDeviceGroupService(IDeviceGroupService deviceGroupService) {
        this.deviceGroupService = deviceGroupService;
    }

    /**
     * Same unguarded lookup, for the IAlcmNTPService bean.
     */
    public IAlcmNTPService getAlcmNTPService() {
        if (alcmNTPService == null) {
            alcmNTPService = ApplicationContextHolder.getContext().getBean(IAlcmNTPService.class);
        }
        return alcmNTPService;
    }

    public void setAlcmNTPService(IAlcmNTPService alcmNTPService) {
        this.alcmNTPService = alcmNTPService;
    }

    /**
     * Unguarded lookup by the IVolumesService interface type; the result is stored in
     * volumesServiceProxy.
     */
    public IVolumesService getVolumesServiceProxy() {
        if (null == volumesServiceProxy) {
            volumesServiceProxy = ApplicationContextHolder.getContext().getBean(IVolumesService.class);
        }
        return volumesServiceProxy;
    }

    /**
     * Supplying the volumes service here means getVolumesServiceProxy never calls getContext().
     */
    public void setVolumesServiceProxy(IVolumesService volumesServiceProxy) {
        this.volumesServiceProxy = volumesServiceProxy;
    }
}
