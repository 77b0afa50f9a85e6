package com.selnenia.pg.orion.wsman.impl;

import com.selnenia.pg.orion.wsman.IWSManClient;

import java.net.URL;

public interface IWSManClientFactory {

	/**.
	 * This method will return a wsman client for the give WSMAN endpoint. A client will be returned which uses basic authentication for login.
	 *
	 * @param address
	 * @param port
	 * @param userName
	 * @param password
	 * @return
	 */
	public IWSManClient getClient(String address, int port, String userName, String password);
	
	/**.
	 * This method will return a wsman client for the give WSMAN endpoint. A client will be returned which uses basic authentication for login.
	 * 
	 * @param address
	 * @param userName
	 * @param password
	 * @return
	 */
	public IWSManClient getClient(String address, String userName, String password);

	/**.
	 * This method will return a wsman client for the give WSMAN endpoint. A client will be returned which uses basic authentication for login.
	 * 
	 * @param address
	 * @param userName
	 * @param password
	 * @return
	 */
	public IWSManClient getClient(URL address, String userName, String password);

}
