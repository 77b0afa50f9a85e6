package com.selnenia.pg.orion.common.rest;

import java.util.List;
import java.util.ListIterator;

/**
 * Shared REST utility methods.
 */
public final class RestUtils
{
	// Constants 
	
	public static final String DEFAULT_KARAF_HOST = "localhost";
	public static final String DEFAULT_KARAF_PORT = "8181";
	
	// Constructors

	/**
	 * Utility classes are never constructed.
	 */
	private RestUtils()
		{ super(); }

	// Class methods

	/**
	 * Creates a server base URL for connecting to the specified {@code serviceName}
	 * on a Karaf container hosted at a default host of {@link #DEFAULT_KARAF_HOST}
	 * and listening on a default port {@link #DEFAULT_KARAF_PORT}.
	 * 
	 * @param serviceName
	 *        Name of JAX-RS remote service (e.g.: "Orion").
	 */
	public static String createServerBaseURLString(String serviceName)
		{ return createServerBaseURLString(serviceName, DEFAULT_KARAF_HOST, DEFAULT_KARAF_PORT); }

	public static String createServerBaseURLString(String serviceName, String hostIpOrName)
	   { return createServerBaseURLString(serviceName, hostIpOrName, DEFAULT_KARAF_PORT); }

	/**
	 * Creates a server base URL for connecting to the specified {@code serviceName}
	 * on a Karaf container hosted at the supplied {@code hostIpOrName} and  
	 * listening on the supplied {@code karafPort}.
	 * 
	 * @param serviceName
	 *        Name of JAX-RS remote service (e.g.: "Orion").
	 *        
	 * @param hostIpOrName
	 *        Karaf host IP address in dotted form string (e.g.: "0.0.0.0") or host name.
	 *        
	 * @param karafPort
	 *        Port on Karaf container to which the {@code serviceName} is registered.
	 */
   public static String createServerBaseURLString(String serviceName, String hostIpOrName, String karafPort)
      { return ("http://" + hostIpOrName + ":" + karafPort + "/cxf/" + serviceName); }
   
   /**
    * Extracts specified range of {@code elements} from {@code list} based on 
    * {@code offset} index and {@code limit} count.
    * 
    * @param limit
    *        Maximum number of elements from {@code list}.
    *        
    * @param offset
    *        Offset within {@code list} at which the first element is returned.
    *        
    * @param list
    *        List from which to extract.
    */
   public static void extractPage(Integer limit, Integer offset, List<?> list)
   {
   	if ((list == null) || (list.isEmpty() == true)) // nothing to do 
   		return;
   	
   	if ((offset != null) && (offset > 0)) // extract starting at offset
   	{
   		if (offset >= list.size()) // returning an empty set since beyond list boundaries
   			list.clear();
   		else // extracting based offset    		
   		{     		
   			int drawDown = offset;
   			for (ListIterator<?> it = list.listIterator(); (drawDown > 0) && (it.hasNext()); drawDown--)
   			{
   				it.next();
   				it.remove();
   			}
   		}
   	}
   	
   	if ((limit != null) && (limit > 0) && (list.size() > limit)) // apply limit 
   	{
			int count = 0;
			ListIterator<?> it = list.listIterator();
			while (it.hasNext())
			{
				it.next();
				count++;
				if (count > limit)
					it.remove();
			}
   	}
   }
}
