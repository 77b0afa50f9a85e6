package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.pg.asm.identitypool.api.network.model.GetNetworksRequest;
import com.selnenia.pg.asm.identitypool.api.network.model.ImportNetworksRequest;
import com.selnenia.pg.asm.identitypool.api.network.model.IpAddress;
import com.selnenia.pg.asm.identitypool.api.network.model.IpAddressList;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.selnenia.pg.asm.identitypool.api.network.model.NetworkUsage;
import com.selnenia.pg.asm.identitypool.api.network.model.UsageIdList;

import java.util.Collection;
import java.util.List;

public interface INetworkService {

	/**
	 * Returns a Network having the Network Id
	 * 
	 * @param networkId
	 * @return Network details
	 */
	public Network getNetwork(String networkId);
	
    /**
     * Returns a Network having the Network Name
     * 
     * @param name
     * @return Network details
     */
    public Network getNetworkByName(String name);
    
	/**
	 * Returns a list of Networks
	 * 
	 * @param sort
	 * @param filter
	 * @param offset
	 * @param limit
	 * @return Network[]
	 */
	public Network[] getNetworks(String sort, String[] filter,
			Integer offset, Integer limit);
	
	/**
	 * Returns a list of Networks
	 * 
	 * @param request
	 */
	public Network[] getNetworks(GetNetworksRequest request);

	/**
	 * Adds a Network
	 * 
	 * @param network
	 * @return Network details
	 */
	public Network addNetwork(Network network);

	/**
	 * Updates a Network
	 * 
	 * @param networkId
	 * @param network
	 */
	public void updateNetwork(String networkId, Network network);

	/**
	 * Deletes a Network having networkId
	 * 
	 * @param networkId
	 */
	public void deleteNetwork(String networkId);
	
    /**
     * Request an unassigned IpAddress for a specific network.
     *
     * @param networkId
     * @param numberToReserve
     * @param usageGUID
     * @param role
     * @return Returns an IpAddrssList
     */
	public IpAddressList requestIPAddressesToAssign( String networkId, int numberToReserve,
			String usageGUID, String role );
	
	/**
	 * Returns a list of requested ip addresses
	 * 
	 * @param ipAddressList
	 * @param networkId
	 * @param usageId
	 * @param createIfNotPresent
	 * @param updateUsage
	 * @return the List of requested IpAddresses
	 */
	IpAddressList assignIPAddresses(IpAddressList ipAddressList,
			String networkId, String usageId, boolean createIfNotPresent, boolean updateUsage);
	
	/**
	 * Reserves IP Address for Device
	 * 
	 * @param networkId
	 * @param deviceId
	 * @param calendarUnit
	 * @param numberOfUnit
	 * @return the reserved IpAddress
	 */
	String reserveIpAddressForDevice(String networkId, String deviceId, Integer calendarUnit, Integer numberOfUnit);
	public void convertReservedToAssigned(String usageId, String ipaddr);
	
    /**
     * Release a set of previously assigned IpAddresses.
     *
     * @param usageGUID
     */
	public void releaseIPAddressesByUsageId(String usageGUID);

    /**
     * Release a set of previously assigned IpAddresses.
     *
     * @param networkId
     * @param addressList
     */
	public void releaseIPAddressesForNetwork(String networkId, IpAddressList addressList);

	/**
     * Release a set of previously assigned IpAddresses given the usage ids AND IpAddresses
     * 
     * @param usageId 
     * @param addressList
     */
	public void releaseIPAddressesForUsageIdAndIpAddresses(String usageId, IpAddressList addressList);

    /**
     * Export all networks to CSV format.
     */
	public void exportAllNetworks();

	/**
	 * Find by Network Id
	 * 
	 * @param networkId
	 * @return List of Ip Addresses
	 */
	public List<IpAddress> getIPsForNetwork(String networkId);

	/**
	 * Gets usage Id for a Network Id
	 * 
	 * @param networkID
	 * @return Usage Id
	 */
	public UsageIdList getUsageIdsForNetwork(String networkID);

	/**
	 * Gets Usage Id for a IpAddress
	 * 
	 * @param ipAddress
	 * @return Usage Id
	 */
	public String getUsageIdForIpAddress(String ipAddress);

	/**
	 * @param networkType
	 * @return networks by type
	 */
	public Network[] getNetworksByType(String networkType);

	/**
	 * @return networks with static type
	 */
	public Network[] getAllStaticNetworks();


	/**
	 * 
	 * @param sort
	 * @param filter
	 * @param offset
	 * @param limit
	 */
	public List<Network> findAllNetworkConfiguration(String sort, String[] filter, Integer offset, Integer limit);


	/**
	 * @param networkUsages
	 * @param resourceId
	 */
	void saveOrUpdateNetworkUsage(Collection<NetworkUsage> networkUsages,
			String resourceId);

	/**
	 * @param resourceId
	 */
	void deleteNetworkUsage(String resourceId);

	/**
	 * @param networkId
	 * @return the NetworkUsage for a network 
	 */
	List<NetworkUsage> getNetworkUsageByNetworkId(String networkId);

	/**
	 * @param resourceId
	 * @return the NetworkUsage for a resource
	 */
	List<NetworkUsage> getNetworkUsageByResourceId(String resourceId);
	
	/**
	 * 
	 * @param addrList
	 * @return the IpAddresses in the input list which are not already taken
	 */
	IpAddressList filterAvailableIpAddresses(IpAddressList addrList);

   	/**
     * @param sort
     * @param filter
     * @param offset
     * @param limit
     */
	List<NetworkUsage> getNetworkUsages(String sort, String[] filter,
			Integer offset, Integer limit);

	/**
	 * @param request
     */
	public void importNetworks(ImportNetworksRequest request);
}
