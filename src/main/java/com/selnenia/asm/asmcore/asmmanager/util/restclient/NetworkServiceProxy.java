/*
 * Turns each network operation into an HTTP call to a remote network resource whose base path is
 * AsmManagerApp.networksUrl + "/Network", using one injected secured RestTemplate. Lookup methods
 * catch HttpClientErrorException, log it at info level and return a fallback (null, an empty
 * array, an empty list or an empty UsageIdList). Create, update, delete, IP allocation and release
 * methods have no catch, so every exception reaches the caller. Paged queries replace a null
 * offset or limit with 0 and 50. Besides the template, the class holds only constant URLs, so
 * calls need no particular order.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.pg.asm.identitypool.api.network.model.GetNetworksRequest;
import com.selnenia.pg.asm.identitypool.api.network.model.ImportNetworksRequest;
import com.selnenia.pg.asm.identitypool.api.network.model.IpAddress;
import com.selnenia.pg.asm.identitypool.api.network.model.IpAddressList;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.selnenia.pg.asm.identitypool.api.network.model.NetworkUsage;
import com.selnenia.pg.asm.identitypool.api.network.model.UsageIdList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class NetworkServiceProxy implements INetworkService {

	/**
	 * Prefix for the info log written when a lookup gets a 4xx answer; the failing URL is appended
	 * to it.
	 */
	private static final String DATA_NOT_FOUND_MSG = "Could not retrieve data from: ";

    /**
     * Built once, when the class is initialized, from AsmManagerApp.networksUrl; every other URL
     * constant below extends it.
     */
    private static final String NETWORK_SERVICE_URL =  AsmManagerApp.networksUrl + "/Network";
    private static final String NETWORK_SERVICE_NAME_URL =  NETWORK_SERVICE_URL + "/name";
    private static final String NETWORK_SERVICE_GET_NETWORKS_URL =  NETWORK_SERVICE_URL + "/GetNetworks";
	private static final String NETWORK_SERVICE_IPADDRESS_URL = NETWORK_SERVICE_URL + "/ipAddress";
    /**
     * Resolves to the base + "/Network/ipAddress/assign", the endpoint used for bulk IP requests.
     */
    private static final String NETWORK_SERVICE_IP_ASSIGN_URL = NETWORK_SERVICE_IPADDRESS_URL + "/assign";
	private static final String NETWORK_SERVICE_USAGE_URL =  NETWORK_SERVICE_URL + "/usage";
	private static final String NETWORK_SERVICE_TYPE_URL = NETWORK_SERVICE_URL + "/type";
	private static final String NETWORK_SERVICE_STATIC_URL = NETWORK_SERVICE_URL + "/static";
	private static final String NETWORK_SERVICE_ALL_CONFIG_URL = NETWORK_SERVICE_URL + "/allNetworkConfig";
	private static final String NETWORK_SERVICE_SAVE_UPDATE_URL = NETWORK_SERVICE_URL + "/saveOrUpdate";

	private static final Logger LOG = Logger.getLogger(NetworkServiceProxy.class);
	
	/**
	 * Defaults for paged queries, so a call with null paging sends offset=0&limit=50.
	 */
	private static final Integer DEFAULT_OFFSET = 0;
	private static final Integer DEFAULT_LIMIT = 50;
	
	/**
	 * Field injection picks the template bean by qualifier, so an instance made with new rather
	 * than by Spring has a null template.
	 */
	@Autowired
	@Qualifier("pfxmRestTemplateSecured")
	private RestTemplate restTemplate;

	@Override
	public Network getNetwork(String networkId) {
		// Stays null when the server answers with a 4xx status; other exceptions are not caught
		// and propagate.
		Network results = null;
		try{
			// The id is joined into the path as it is, so id "n1" requests base + "/Network/n1".
			results = restTemplate
				.getForObject(NETWORK_SERVICE_URL + "/" + networkId,
						Network.class);
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + "/" + networkId );
		}
		return results;
	}
	
	@Override
	public Network getNetworkByName(String name) {
		Network results = null;
		try{
			results = restTemplate
				.getForObject(NETWORK_SERVICE_NAME_URL + "/" + name,
						Network.class);
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_NAME_URL + "/" + name );
		}
		return results;
	}

	/**
	 * Returns all Networks
	 */
	@Override
	public Network[] getNetworks(String sort, String[] filter, Integer offset,
			Integer limit) {

		// Null paging values are defaulted before the URI is built, so the server always receives
		// explicit offset and limit parameters.
		offset=offset!=null?offset:DEFAULT_OFFSET;
		limit=limit!=null?limit:DEFAULT_LIMIT;
		
		// Starts as a zero-length array so that a 4xx answer yields an empty result rather than
		// null.
		Network[] results = new Network[0];

		// The cast passes the filter array as the varargs list itself, so filter {"a","b"} becomes
		// filter=a&filter=b.
		UriComponents builder = UriComponentsBuilder.fromHttpUrl(NETWORK_SERVICE_URL)
				.queryParam("sort", sort)
				.queryParam("filter", (Object[])filter)
				.queryParam("offset", offset)
				.queryParam("limit", limit)
				.build();
		
		try{
			results = restTemplate.getForObject(builder.toUri(), Network[].class);
		}catch(HttpClientErrorException clientException){
			LOG.info(DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + ". Returning an empty list.");
		}
		
		return results;

	}

	/**
	 * Returns all Networks
	 */
	@Override
	public Network[] getNetworks(GetNetworksRequest request) {

		// No catch here, so unlike the other getNetworks a client error propagates; the request
		// object is sent as the POST body.
		ResponseEntity<Network[]> response = restTemplate.postForEntity(NETWORK_SERVICE_GET_NETWORKS_URL, request, Network[].class);

		return response.getBody();
	}

	@Override
	public Network addNetwork(Network network) {

		ResponseEntity<Network> response = restTemplate.postForEntity(NETWORK_SERVICE_URL, network, Network.class);

		return response.getBody();
	}

	@Override
	public void updateNetwork(String networkId, Network network) {
		// put returns nothing, so no updated Network is read back.
		restTemplate.put(NETWORK_SERVICE_URL + "/" + networkId, network);
	}

	@Override
	public void deleteNetwork(String networkId) {
		restTemplate.delete(NETWORK_SERVICE_URL + "/" + networkId);
	}


	@Override
	public IpAddressList requestIPAddressesToAssign(String networkId, int numberToReserve,
			String usageGUID, String role) {

		// Only an Accept header is sent; all inputs travel as query parameters and the entity has
		// no body.
		final HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		final HttpEntity<Void> entity = new HttpEntity<>(headers);

		// For example, network "n1" with 2 addresses becomes
		// .../Network/ipAddress/assign?networkId=n1&numberToReserve=2&usageGUID=...&role=....
		UriComponents builder = UriComponentsBuilder.fromHttpUrl(NETWORK_SERVICE_IP_ASSIGN_URL)
				.queryParam("networkId", networkId)
				.queryParam("numberToReserve", numberToReserve)
				.queryParam("usageGUID", usageGUID)
				.queryParam("role", role)
				.build();

		// exchange is used with PUT because RestTemplate.put returns void and the allocated
		// address list must be read from the response.
		ResponseEntity<IpAddressList> response = restTemplate.exchange(builder.toUri(),
				HttpMethod.PUT, entity, IpAddressList.class);

		return response.getBody();
	}

	@Override
	public IpAddressList assignIPAddresses(IpAddressList ipAddressList,
			String networkId, String usageId, boolean createIfNotPresent, boolean updateUsage) {

		final HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// The list of addresses to assign is the PUT body, sent with an Accept header for JSON.
		final HttpEntity<IpAddressList> entity = new HttpEntity<>(ipAddressList, headers);

		// For example, network "n1", usage "u1", true, false becomes
		// .../Network/n1/usage/u1/assign?createIfNotPresent=true&updateUsage=false.
		UriComponents builder = UriComponentsBuilder.fromHttpUrl(NETWORK_SERVICE_URL + "/" + networkId + "/usage/" + usageId + "/assign")
				.queryParam("createIfNotPresent", createIfNotPresent)
				.queryParam("updateUsage", updateUsage)
				.build();

		ResponseEntity<IpAddressList> response = restTemplate.exchange(builder.toUri(),
				HttpMethod.PUT , entity, IpAddressList.class);

		return response.getBody();
	}

	@Override
	public String reserveIpAddressForDevice(String networkId, String deviceId, Integer calendarUnit, Integer numberOfUnit) {
		String ipvalue;
		final HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		final HttpEntity<Void> entity = new HttpEntity<>(headers);


		// Network and device ids are path segments and the reservation period goes in query
		// parameters, e.g. .../ipAddress/n1/device/d1/reserve?calendarUnit=...&numberOfUnit=....
		UriComponents builder = UriComponentsBuilder.fromHttpUrl(NETWORK_SERVICE_IPADDRESS_URL + "/" + networkId + "/device/" + deviceId + "/reserve")
				.queryParam("calendarUnit", calendarUnit)
				.queryParam("numberOfUnit", numberOfUnit)
				.build();

		// The response body, read as a plain String, is returned as the reserved address.
		ResponseEntity<String> response = restTemplate.exchange(builder.toUri(), HttpMethod.PUT , entity, String.class);
		ipvalue=response.getBody();
		return ipvalue;
	}
	
	@Override
	public void convertReservedToAssigned(String usageId, String ipaddr) {
		// ipaddr is sent as a plain string body with content type application json
		HttpHeaders headers = new HttpHeaders();  
		headers.setContentType(MediaType.APPLICATION_JSON);
		HttpEntity<String> entity = new HttpEntity<String>(ipaddr, headers);
		// The response body is read but discarded; only failures matter to the caller.
		restTemplate.exchange(NETWORK_SERVICE_IPADDRESS_URL + "/" + usageId + "/permanent", HttpMethod.PUT, entity, String.class);
		
	}


	@Override
	public void releaseIPAddressesByUsageId(String usageGUID) {

		// The usage id is sent twice, as the usageGUID query parameter and as the JSON request
		// body.
		UriComponents builder = UriComponentsBuilder.fromHttpUrl(NETWORK_SERVICE_IPADDRESS_URL + "/release")
				.queryParam("usageGUID", usageGUID)
				.build();
		HttpHeaders headers = new HttpHeaders();  
		headers.setContentType(MediaType.APPLICATION_JSON);
		HttpEntity<String> entity = new HttpEntity<String>(usageGUID, headers);
		restTemplate.exchange(builder.toUri(), HttpMethod.PUT, entity, String.class);
	}

	@Override
	public void releaseIPAddressesForNetwork(String networkId, IpAddressList addressList) {
		// Releases by network: the addresses go to .../Network/{networkId}/release.
		restTemplate.put(NETWORK_SERVICE_URL + "/" + networkId + "/release", addressList);
	}

	@Override
	public void releaseIPAddressesForUsageIdAndIpAddresses(String usageId, IpAddressList addressList) {
		// Releases by usage: same body shape, but the path is .../Network/usage/{usageId}/release.
		restTemplate.put(NETWORK_SERVICE_USAGE_URL + "/" + usageId + "/release", addressList);
	}

	@Override
	public void exportAllNetworks() {
		try{
			// The CSV text returned is discarded, so the call only triggers the export on the
			// server.
			restTemplate
				.getForObject(NETWORK_SERVICE_URL + "/export/csv", String.class);
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + "/export/csv" );
		}
	}
	@Override
	public List<IpAddress> getIPsForNetwork(String networkId) {
		// A 4xx answer leaves this empty list as the result instead of null.
		List<IpAddress> results = new ArrayList< IpAddress >();
		try{
			// A ParameterizedTypeReference is needed to get a typed List back, since
			// List<IpAddress>.class cannot be written; the null entity sends no body or extra
			// headers.
			ResponseEntity<List<IpAddress>> response =
				restTemplate.exchange(
		        	NETWORK_SERVICE_URL + "/" + networkId + "/ipaddresses",
		        	HttpMethod.GET,
		        	null,
		        	new ParameterizedTypeReference<List<IpAddress>>() {}	        	
		        );
			results = response.getBody();
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + "/" + networkId + "/ipaddresses" );
		}
		return results;
	}
	@Override
	public UsageIdList getUsageIdsForNetwork(String networkID) {
		// A 4xx answer returns this new, empty UsageIdList instead of null.
		UsageIdList results = new UsageIdList();
		try{
			results = restTemplate
				.getForObject(NETWORK_SERVICE_URL + "/" + networkID + "/usageids",
						UsageIdList.class);
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + "/" + networkID + "/usageids" );
		}
		return results;
	}

	@Override
	public String getUsageIdForIpAddress(String ipAddress) {
		// Null is returned when the address has no usage or the server answers with 4xx.
		String results = null;
		try{
			results = restTemplate.getForObject(NETWORK_SERVICE_IPADDRESS_URL + "/" + ipAddress + "/usage", String.class);
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_IPADDRESS_URL + "/" + ipAddress + "/usage" );
		}
		return results;
	}
	
	@Override
	public Network[] getNetworksByType(String networkType) {
		// Empty array is the fallback when the type lookup fails with 4xx.
		Network[] results = new Network[0];
		try{
		results = restTemplate.getForObject(NETWORK_SERVICE_TYPE_URL + "/" + networkType,
				Network[].class);
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_TYPE_URL + "/" + networkType );
		}
		
		return results;
		
		
	}

	@Override
	public Network[] getAllStaticNetworks() {
		// Same fallback as getNetworksByType, for the static-network endpoint.
		Network[] results = new Network[0];
		try{
			results = restTemplate.getForObject(NETWORK_SERVICE_STATIC_URL, Network[].class);
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_STATIC_URL );
		}
		return results;
		
	}

	@Override
	public List<Network> findAllNetworkConfiguration(String sort, String[] filter, Integer offset, Integer limit) {

		// Same paging defaults as getNetworks, so null paging sends offset=0 and limit=50.
		offset=offset!=null?offset:DEFAULT_OFFSET;
		limit=limit!=null?limit:DEFAULT_LIMIT;
		
		// Empty list is returned when the server answers with 4xx.
		List<Network> results = new ArrayList<>();


		try{
			// Built inside the try, but building the URI does not throw HttpClientErrorException,
			// so only the request itself is guarded.
			UriComponents builder = UriComponentsBuilder.fromHttpUrl(NETWORK_SERVICE_ALL_CONFIG_URL)
					.queryParam("sort", sort)
					.queryParam("filter", (Object[])filter)
					.queryParam("offset", offset)
					.queryParam("limit", limit)
					.build();

			ResponseEntity<List<Network>> response =
					restTemplate.exchange(
							builder.toUri(),
							HttpMethod.GET,
							null,
							new ParameterizedTypeReference<List<Network>>() {}
					);
			results = response.getBody();
		}catch(HttpClientErrorException clientException){
			LOG.info(DATA_NOT_FOUND_MSG + NETWORK_SERVICE_ALL_CONFIG_URL);
		}
		return results;

	}

	@Override
	public void saveOrUpdateNetworkUsage(Collection<NetworkUsage> networkUsages,
			String resourceId) {
		// The whole collection is POSTed to .../Network/saveOrUpdate/{resourceId}; the String
		// response is discarded and errors propagate.
		restTemplate.postForObject(NETWORK_SERVICE_SAVE_UPDATE_URL + "/" + resourceId, networkUsages, String.class);
	}

	@Override
	public void deleteNetworkUsage(String resourceId) {
		// The resource id comes before the fixed segment, giving
		// .../Network/{resourceId}/networkUsage.
		restTemplate.delete(NETWORK_SERVICE_URL + "/" + resourceId +"/networkUsage");
		
	}

	@Override
	public List<NetworkUsage> getNetworkUsageByNetworkId(String networkId) {


		// Empty list fallback for a 4xx answer; same pattern as getNetworkUsageByResourceId.
		List<NetworkUsage> results = new ArrayList< NetworkUsage >();
		try{
			// The network id comes before /byNetworkId, e.g. .../Network/n1/byNetworkId.
			ResponseEntity<List<NetworkUsage>> response =
					restTemplate.exchange(
							NETWORK_SERVICE_URL + "/" + networkId + "/byNetworkId",
							HttpMethod.GET,
							null,
							new ParameterizedTypeReference<List<NetworkUsage>>() {}
					);
			results = response.getBody();
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + "/" + networkId + "/byNetworkId" );
		}
		return results;
	}
	
	@Override
	public List<NetworkUsage> getNetworkUsageByResourceId(String resourceId) {


		List<NetworkUsage> results = new ArrayList< NetworkUsage >();
		try{
			// Same shape as the lookup by network id, but the path ends in /byResourceId.
			ResponseEntity<List<NetworkUsage>> response =
					restTemplate.exchange(
							NETWORK_SERVICE_URL + "/" + resourceId + "/byResourceId",
							HttpMethod.GET,
							null,
							new ParameterizedTypeReference<List<NetworkUsage>>() {}
					);
			results = response.getBody();
		}catch(HttpClientErrorException clientException){
			LOG.info( DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + "/" + resourceId + "/byResourceId" );
		}
		return results;
	}

	@Override
	public IpAddressList filterAvailableIpAddresses(IpAddressList addrList) {
		// The candidate list is POSTed and the server's answer is returned as is; no catch, so
		// errors propagate.
		return restTemplate.postForObject(NETWORK_SERVICE_IPADDRESS_URL + "/filterAvailable", addrList, IpAddressList.class);

	}

	@Override
	public List<NetworkUsage> getNetworkUsages(String sort, String[] filter,
			Integer offset, Integer limit) {

		// Paging defaults as in the other paged queries.
		offset=offset!=null?offset:DEFAULT_OFFSET;
		limit=limit!=null?limit:DEFAULT_LIMIT;

		List<NetworkUsage> results = new ArrayList<>();


		try{
			// Usage listing lives at .../Network/networkUsages and takes the same sort, filter,
			// offset and limit parameters as the network queries.
			UriComponents builder = UriComponentsBuilder.fromHttpUrl(NETWORK_SERVICE_URL + "/networkUsages")
					.queryParam("sort", sort)
					.queryParam("filter", (Object[])filter)
					.queryParam("offset", offset)
					.queryParam("limit", limit)
					.build();

			ResponseEntity<List<NetworkUsage>> response =
					restTemplate.exchange(
							builder.toUri(),
							HttpMethod.GET,
							null,
							new ParameterizedTypeReference<List<NetworkUsage>>() {}
					);
			results = response.getBody();
		}catch(HttpClientErrorException clientException){
			LOG.info(DATA_NOT_FOUND_MSG + NETWORK_SERVICE_URL + "/networkUsages");
		}
		return results;

	}
	
	@Override
	public void importNetworks(ImportNetworksRequest request) {
		// The import request is POSTed and the String response is discarded; failures propagate to
		// the caller.
		restTemplate.postForObject(NETWORK_SERVICE_URL + "/importNetworks", request, String.class);
	}
}
