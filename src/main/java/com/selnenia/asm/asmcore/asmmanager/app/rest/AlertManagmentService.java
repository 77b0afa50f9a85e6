/*
 * Reconciles SDS maintenance-mode alerts against a request that maps gateway ref ids to the IP
 * addresses now in maintenance. updateAlerts loads the active alerts and the stored SRS alerts of
 * the maintenance type, then indexes them by gateway and by alert id. For each listed IP it
 * creates an alert when none is active, or raises an SRS alert once the active one is at least 30
 * minutes old. Alerts whose gateway or IP is no longer listed are expired, and their
 * unacknowledged SRS alerts are deleted. All changes are collected first and written at the end,
 * and any failure is logged and rethrown as IllegalStateException.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.client.alert.AlertManagementRequest;
import com.selnenia.asm.asmcore.asmmanager.client.alert.IAlertManagmentService;
import com.selnenia.asm.asmcore.asmmanager.db.AlertManagementDataDao;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.VxflexosAlertDetailsDao;
import com.selnenia.asm.asmcore.asmmanager.db.entity.AlertEventData;
import com.selnenia.asm.asmcore.asmmanager.db.entity.AlertManagementDataEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.VxflexosAlertDetailsEntity;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 
 * Service for Vxflexos Alert files
 *
 */
@Service
@Lazy
@Scope(value = "prototype")
public class AlertManagmentService implements IAlertManagmentService {
	
    private static final Logger logger = Logger.getLogger(AlertManagmentService.class);
    
    /**
     * The same alert type is used to query SRS alert details and is stamped on every alert this
     * class creates.
     */
    private static final String SDS_IN_MAINTENANCE_MODE_GREATER_THAN_30_MINUTES = "SDS_IMM_GREATER_THAN_30_MINUTES";
    
	private static final String ALERT_HIGH = "ALERT_HIGH";
	/**
	 * Dates are formatted with this seconds-precision pattern so that the elapsed-time check
	 * ignores milliseconds.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	// configure the limit here
	private static final int MAINTENANCE_MODE_LIMIT_IN_MINS = 30;

	@Autowired
    private DeviceInventoryDAO deviceInventoryDAO;
    
	@Autowired
    private VxflexosAlertDetailsDao vxflexosAlertDetailsDao;
    
	@Autowired
    private AlertManagementDataDao alertManagementDataDao;
	
	
	
	@Override
	public void updateAlerts(AlertManagementRequest request) {
		
		logger.trace("In updateAlerts , AlertManagementService :" + request);
		List<AlertManagementDataEntity> vxfmAlerts = null;
		List<VxflexosAlertDetailsEntity> srsAlertsForMaintenanceMode = null;
		
		Map<String,List<AlertManagementDataEntity>> vxfmAlertMap = new HashMap<>();
		// Maps an alert id to its SRS alert. If two SRS alerts share an id, the later one in the
		// list wins.
		Map<String, VxflexosAlertDetailsEntity> srsAlertMap = new HashMap<>();
		  
		// These four lists gather the pending changes, so nothing is written until the whole
		// reconciliation has been computed.
		List<AlertManagementDataEntity> vxfmAlertsToBeCreated = new ArrayList<>();
		List<AlertManagementDataEntity> vxfmAlertsToBeUpdatedAsExpired = new ArrayList<>();
		List<VxflexosAlertDetailsEntity> srsAlertsToBeCreated = new ArrayList<>();
		List<VxflexosAlertDetailsEntity> srsAlertsToBeDeleted = new ArrayList<>();
		
		
		try {
			
			vxfmAlerts = getAlertManagementDataDao().getActiveMaintenanceModeAlerts();
			
			srsAlertsForMaintenanceMode = getVxflexosAlertDetailsDao().getAlertsByType(SDS_IN_MAINTENANCE_MODE_GREATER_THAN_30_MINUTES);
			
			if(CollectionUtils.isNotEmpty(srsAlertsForMaintenanceMode) ) {
				srsAlertsForMaintenanceMode.forEach(srsAlert -> {
					VxflexosAlertDetailsEntity entity = 	srsAlertMap.put(srsAlert.getAlertId(), srsAlert);
				});
			}
			
			if(CollectionUtils.isNotEmpty(vxfmAlerts)) {
				
				for(AlertManagementDataEntity vxfmAlert : vxfmAlerts ) {
					
					// A null maintenance map sends every alert to the else branch, so nothing
					// expires. An empty but non-null map expires every active alert, because no
					// gateway key can match.
					if( request.getSdsMaintenanceMap() != null && !request.getSdsMaintenanceMap().containsKey(vxfmAlert.getGatewayRefId())){
						
						VxflexosAlertDetailsEntity srsAlert = srsAlertMap.get(vxfmAlert.getAlertId());
						
						// Acknowledged SRS alerts are kept, even though the alert they belong to
						// is expired.
						if(srsAlert != null && !srsAlert.isAcknowledgement()) {
							srsAlertsToBeDeleted.add(srsAlert);
						}
						vxfmAlert.setExpired(true);
						vxfmAlertsToBeUpdatedAsExpired.add(vxfmAlert);
					}
					else {
						// Groups the still-listed active alerts by gateway, creating the list the
						// first time a gateway is seen.
						List<AlertManagementDataEntity> vxfmAlertList = vxfmAlertMap.get(vxfmAlert.getGatewayRefId());
						if(CollectionUtils.isEmpty(vxfmAlertList)) {
							vxfmAlertList = new ArrayList<>();
						}
						vxfmAlertList.add(vxfmAlert);
						vxfmAlertMap.put(vxfmAlert.getGatewayRefId(), vxfmAlertList);
					}
				}
			}
			
			if(request.getSdsMaintenanceMap() != null && request.getSdsMaintenanceMap().size()>0) {
				
				
				for( Map.Entry<String, List<String>> entry : request.getSdsMaintenanceMap().entrySet()) {
					
					boolean newMaintenanceModeInstance = false;
					// The gateway's service tag is looked up at most once per gateway, and only
					// when its first SRS alert is needed. If no device is found, the tag falls
					// back to an empty string.
					String scaleIoGateWayServiceTag = "";
					
					List<AlertManagementDataEntity> persistedUnExpiredAlertsForGateway = vxfmAlertMap.get(entry.getKey());
					// Maps IP to active alert for this gateway only. It is rebuilt for each entry
					// so that leftovers can be expired below.
					Map<String, AlertManagementDataEntity> ipAddressAlertMap = new HashMap<>();
					if(CollectionUtils.isNotEmpty(persistedUnExpiredAlertsForGateway)) {
						persistedUnExpiredAlertsForGateway.forEach(vxfmAlert -> {
							AlertManagementDataEntity entity = ipAddressAlertMap.put(vxfmAlert.getIpAddress(), vxfmAlert);
						});
					}
					
					for(String ipAddress : entry.getValue()) {
						
						AlertManagementDataEntity vxfmAlert = ipAddressAlertMap.get(ipAddress);
						
						if(vxfmAlert != null) {
							
							// The check against srsAlertMap stops a second SRS alert for the same
							// alert on later runs. Example: an alert created at 10:00 is skipped
							// at 10:29:59 (29 minutes) and raised at 10:30 (30 minutes).
							if(isAlertThresholdTimeElapsed(vxfmAlert.getCreateDate()) && !srsAlertMap.containsKey(vxfmAlert.getAlertId())) {
								if(!newMaintenanceModeInstance) {
									DeviceInventoryEntity device = getDeviceInventoryDAO().getDeviceInventory(entry.getKey());
									scaleIoGateWayServiceTag = ((device != null) ? device.getServiceTag() : "");
								}
								newMaintenanceModeInstance = true;
								VxflexosAlertDetailsEntity srsAlert = generateSRSAlert(vxfmAlert,scaleIoGateWayServiceTag);
								srsAlertsToBeCreated.add(srsAlert);
							}
							// Removing the matched IP leaves in the map only those alerts whose IP
							// has dropped out of the request.
							ipAddressAlertMap.remove(ipAddress);
						}
						else {
							// The new alert is stamped with the current time, so its SRS alert can
							// only be raised by a later call once 30 minutes have passed.
							vxfmAlert = generateVxfmAlert(entry.getKey(), ipAddress);
							vxfmAlertsToBeCreated.add(vxfmAlert);
						}
					}
					
					// These alerts belong to a listed gateway, but their IP is no longer in
					// maintenance.
					for(AlertManagementDataEntity vxfmAlert : ipAddressAlertMap.values() ) {
						
						VxflexosAlertDetailsEntity srsAlert = srsAlertMap.get(vxfmAlert.getAlertId());
						
						if(srsAlert != null && !srsAlert.isAcknowledgement()) {
							srsAlertsToBeDeleted.add(srsAlert);
						}
						vxfmAlert.setExpired(true);
						vxfmAlertsToBeUpdatedAsExpired.add(vxfmAlert);
					}
				}
			}
			
			if(CollectionUtils.isNotEmpty(vxfmAlertsToBeUpdatedAsExpired)) {
				// Expired alerts are merged into the create list, so a single saveOrUpdate call
				// writes both new and expired alerts.
				vxfmAlertsToBeCreated.addAll(vxfmAlertsToBeUpdatedAsExpired);
			}
			
			if(CollectionUtils.isNotEmpty(vxfmAlertsToBeCreated)) {
				getAlertManagementDataDao().saveOrUpdate(vxfmAlertsToBeCreated);
			}
			
			// SRS creates are written after the alert writes and before the SRS deletes; no
			// transaction is visible here that would tie them together.
			if(CollectionUtils.isNotEmpty(srsAlertsToBeCreated)) {
				getVxflexosAlertDetailsDao().saveOrUpdate(srsAlertsToBeCreated);
			}
			
			if(CollectionUtils.isNotEmpty(srsAlertsToBeDeleted)) {
				getVxflexosAlertDetailsDao().delete(srsAlertsToBeDeleted);
			}
		}
		catch(Exception e) {
			logger.error("Exception occured while persisting alert details ", e);
			// The cause is kept, and callers see only IllegalStateException.
			throw new IllegalStateException("Exception occured while persisting alert details", e);
		}
		
		logger.trace("Exiting updateAlerts , AlertManagementService :" + request);
	}

	public DeviceInventoryDAO getDeviceInventoryDAO() {
		return deviceInventoryDAO;
	}

	public void setDeviceInventoryDAO(DeviceInventoryDAO deviceInventoryDAO) {
		this.deviceInventoryDAO = deviceInventoryDAO;
	}

	public VxflexosAlertDetailsDao getVxflexosAlertDetailsDao() {
		return vxflexosAlertDetailsDao;
	}

	public void setVxflexosAlertDetailsDao(VxflexosAlertDetailsDao vxfmAlertDetailsDao) {
		this.vxflexosAlertDetailsDao = vxfmAlertDetailsDao;
	}

	public AlertManagementDataDao getAlertManagementDataDao() {
		return alertManagementDataDao;
	}

	public void setAlertManagementDataDao(AlertManagementDataDao alertManagementDataDao) {
		this.alertManagementDataDao = alertManagementDataDao;
	}
	
	/**
	 * A new ObjectMapper is made on each call. A serialization failure yields an empty string, so
	 * the SRS alert is still saved, only with an empty alert body.
	 */
	private String toJSON(Object o) {

		ObjectMapper mapper = new ObjectMapper();
		try {
			return mapper.writeValueAsString(o);
		} catch (JsonProcessingException e) {
			logger.error("Exception occured while writing as JSON ", e);
			return "";
		}
	}
	
	/**
	 * Both dates are formatted to whole seconds and parsed back, then Duration.toMinutes truncates
	 * the gap, so 29 minutes 59 seconds counts as 29. A null date or any other exception returns
	 * false, so the alert is treated as not yet elapsed.
	 */
	private boolean isAlertThresholdTimeElapsed(Date alertStartDate) {
		
		try {
			String alertStartDateString = new SimpleDateFormat(DATE_FORMAT).format(alertStartDate);
			String currentDateString = new SimpleDateFormat(DATE_FORMAT).format(new Date());
			
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DATE_FORMAT);
		    LocalDateTime alertStart = LocalDateTime.parse(alertStartDateString, formatter);
		    LocalDateTime now = LocalDateTime.parse(currentDateString, formatter);

		    // Calculate the duration between the two LocalDateTime objects
		    long diffInMinutes = Duration.between(alertStart, now).toMinutes();

		    if(diffInMinutes < MAINTENANCE_MODE_LIMIT_IN_MINS) {
		    	return false;
		    }
		    
		    return true;
		}
		catch(Exception e) {
			logger.error("Exception ccured while parsing date ", e);
			return false;
		}
	}
	
	/**
	 * Reuses the alert id as the SRS alert id, the event name and the uuid, which is what lets
	 * srsAlertMap match the two on later runs.
	 */
	private VxflexosAlertDetailsEntity generateSRSAlert(AlertManagementDataEntity vxfmAlert, String scaleIoGateWayServiceTag) {
		VxflexosAlertDetailsEntity srsAlert = new VxflexosAlertDetailsEntity();
		
		srsAlert.setAlertId(vxfmAlert.getAlertId());
		srsAlert.setAlertType(vxfmAlert.getAlertType());
		srsAlert.setSeverity(ALERT_HIGH);
		AlertEventData alertEventData = new AlertEventData();
		alertEventData.setAffectedObject("");
		alertEventData.setAlertType(vxfmAlert.getAlertType());
		alertEventData.setName(vxfmAlert.getAlertId());
		alertEventData.setSeverity(ALERT_HIGH);
		alertEventData.setUuid(vxfmAlert.getAlertId());
		
		alertEventData.setSdsIp(vxfmAlert.getIpAddress());
		alertEventData.setFlexosGatewayServiceTag(scaleIoGateWayServiceTag);
		srsAlert.setAlert(toJSON(alertEventData));
		srsAlert.setServiceTag(scaleIoGateWayServiceTag);
		
		return srsAlert;
	}

	/**
	 * Builds an unexpired alert with a random UUID for its id and the current time as its create
	 * date.
	 */
	private AlertManagementDataEntity generateVxfmAlert(String gatewayRefId, String ipAddress) {
		
		AlertManagementDataEntity vxfmAlert = new AlertManagementDataEntity();
		
		vxfmAlert.setAlertId(UUID.randomUUID().toString());
		vxfmAlert.setAlertType(SDS_IN_MAINTENANCE_MODE_GREATER_THAN_30_MINUTES);
		vxfmAlert.setIpAddress(ipAddress);
		vxfmAlert.setGatewayRefId(gatewayRefId);
		vxfmAlert.setExpired(false);
		vxfmAlert.setCreateDate(new Date());
		
		return vxfmAlert;
	}
   
}
