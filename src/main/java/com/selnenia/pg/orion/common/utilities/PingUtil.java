/*
 * Checks whether a host accepts TCP connections by opening and then closing a socket on a port.
 * The isReachable overloads fill in default ports or a timeout and call canConnect per port,
 * returning true if any port connects.
 */
package com.selnenia.pg.orion.common.utilities;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.log4j.Logger;

public class PingUtil {

	private static final Logger LOGGER = Logger.getLogger(PingUtil.class);
	
	
	public boolean canConnect(String ipAddress , int port , long timeout) {   
		
        Socket socket = null;
		try {
			InetAddress inet = InetAddress.getByName(ipAddress);
			InetSocketAddress addr = new InetSocketAddress(inet, port);
			
			socket = new Socket();
			socket.connect(addr, new Long(timeout).intValue());
			
		} catch (IOException e) {
			// Clearing the socket on failure skips the close step and makes the method return
			// false.
			socket = null ;
			LOGGER.debug("Could not connect to host " + ipAddress + "  on port " +  port) ;
		}
		finally {
			if(socket != null) {
				try {
					socket.close() ;
				} catch (IOException e) {
					LOGGER.warn("Failed to close socket to host " + ipAddress + " port " + port , e) ;					
				}
			}										
		}						
		
        return (socket != null);
   } 	
	
	public boolean isReachable(String ipAddress , Integer[] portsToCheck) {	
		return isReachable(ipAddress, portsToCheck ,100 );
	}
	
	
	public boolean isReachable(String ipAddress , Integer[] portsToCheck , Integer timeout) {
		
		boolean ret = false ;
		for(Integer port : portsToCheck) {
			// Short-circuit || means ports after the first successful one are not tried.
			ret = ret || (canConnect(ipAddress, port, timeout)) ;
		}				
		return ret ;		
	}
	
	public boolean isReachable(String ipAddress) {
		return isReachable(ipAddress ,new Integer[]{7  ,80} );
	}
	
}
