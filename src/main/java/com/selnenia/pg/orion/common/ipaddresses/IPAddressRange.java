/*
 * Describes an inclusive IPv4 address range, given as first and last dotted strings, plus a scan
 * timeout and port, mapped to XML through the annotated getters. The addresses are parsed lazily
 * into four-integer arrays that are cached until a setter replaces the string. addressInRange
 * tests one address against the bounds as whole 32-bit values, and validate checks format and
 * order. validate, size and iteration all rely on IPAddressRangeIterator, which walks every
 * address from first to last in ascending order.
 */
package com.selnenia.pg.orion.common.ipaddresses;

import com.selnenia.pg.orion.common.exceptions.OrionException;
import com.selnenia.pg.orion.common.print.Dump;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB builds instances with the no-argument constructor and then fills them through the setters,
 * so the trimming in the setters applies to XML input.
 */
@XmlRootElement(name = "ipAddressRange")
public class IPAddressRange 
{
	public final static int DEFAULT_SCAN_TIMEOUT_MILLIS = 100; // 100 ms timeout
	public final static int DEFAULT_SCAN_PORT = 80;
	
	// Regular expression validation for IP addresses
	private final static String IPADDRESS_PATTERN = 
			"^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

	
	private String firstAddress;
	private String lastAddress;
	/**
	 * These defaults hold unless a setter replaces them; passing null to a setter leaves the field
	 * null.
	 */
	private Integer scanTimeoutMillis = DEFAULT_SCAN_TIMEOUT_MILLIS;
	private Integer scanPort = DEFAULT_SCAN_PORT;
	
	/**
	 * Parsed copies of the two addresses, built on first use; each setter resets its array to null
	 * so the next read reparses the new string.
	 */
	private int [] _firstArray;
	private int []  _lastArray;
	
	
	public IPAddressRange()
	{
		
	}
	
	/**
	 * Unlike the setters, this constructor stores the strings without trimming them.
	 */
	public IPAddressRange( String firstAddress, String lastAddress )
	{
		this.firstAddress = firstAddress;
		this.lastAddress = lastAddress;
	}
	
	@XmlElement(required=true,nillable=false)
	public String getFirstAddress() 
	{
		return firstAddress;
	}
	
	public void setFirstAddress(String firstAddress) 
	{
		this.firstAddress = firstAddress;
		
		if( this.firstAddress != null )
			this.firstAddress = this.firstAddress.trim();
		_firstArray = null;
	}
	
	@XmlElement(required=true,nillable=false)
	public String getLastAddress() 
	{
		return lastAddress;
	}
	public void setLastAddress(String lastAddress) 
	{
		this.lastAddress = lastAddress;
		
		if( this.lastAddress != null )
			this.lastAddress = this.lastAddress.trim();
		_lastArray = null;
	}
	
	@XmlElement(required = false, nillable=true )
	public Integer getScanTimeoutMillis() 
	{
		return scanTimeoutMillis;
	}
	
	public void setScanTimeoutMillis(Integer scanTimeout) 
	{
		this.scanTimeoutMillis = scanTimeout;
	}

	@XmlElement(required = false, nillable=true )
	public Integer getScanPort() 
	{
		return scanPort;
	}
	
	public void setScanPort(Integer scanPort) 
	{
		this.scanPort = scanPort;
	}
	
	public boolean addressInRange( String address )
	{
		if( address == null )
			return false;
		
		try
		{
			int[] firstArray = getFirstArray();
			int[] lastArray = getLastArray();
			int[] addrArray = getIntArray( address );
			
			// A null first or last address makes the getters return null, so this length check
			// throws and the catch below returns false.
			if( (firstArray.length != 4) || (lastArray.length != 4) || (addrArray.length != 4))
				return false;
			
			// Rejects segments such as 300 or -1, which Integer.parseInt accepts.
			for( int seg : addrArray )
				if( (seg < 0) || (seg > 255) )
					return false;
			
			// Compare whole addresses so that ranges spanning segment boundaries are handled
			long first = toLong( firstArray );
			long last = toLong( lastArray );
			long addr = toLong( addrArray );
			
			return (addr >= first) && (addr <= last);
		}
		catch( Exception e )
		{
			return false;
		}
	}
	
	public IPAddressRangeIterator rangeInterator() throws OrionException
	{
		return new IPAddressRangeIterator(this);
	}
	
	public void validateWithRestrictions() throws OrionException
	{
		validate();
		
		int [] firstArray = getFirstArray();
		int [] lastArray = getLastArray();
		// Only the last two segments may differ, so a range covers at most 65,536 addresses.
		if( (firstArray[0] != lastArray[0]) || (firstArray[1] != lastArray[1]))
			throw new OrionException( "First two address segments cannot be different." );
	}
	
	public void validate() throws OrionException
	{
		if( firstAddress == null )
			throw new OrionException( "firstAddress is null." );
		
		if( lastAddress == null )
			throw new OrionException( "lastAddress is null." );
		
		// Each segment must be 0 to 255 and may carry leading zeros, such as 010; 256 or a
		// three-part address fails.
		Pattern p = Pattern.compile(IPAddressRange.IPADDRESS_PATTERN);
		
		Matcher m1 = p.matcher(firstAddress);
		if( !m1.matches() )
			throw new OrionException( "firstAddress has an invalid format." );
			
		Matcher m2 = p.matcher(lastAddress);
		if( !m2.matches() )
			throw new OrionException( "lastAddress has an invalid format." );
		
		// The iterator starts empty when first is above last, which is how an inverted range is
		// detected.
		IPAddressRangeIterator it = new IPAddressRangeIterator( this );
		if( !it.hasNext() )
			throw new OrionException( "firstAddress is greater than lastAddress." );
		it.next();
	}
	
	public long size() throws OrionException
	{
		IPAddressRangeIterator it = rangeInterator();
		long size = 0;
		while( it.hasNext() )
		{
			it.next();
			size++;
		}
		
		return size;
	}
	
	@Override
	public String toString() 
	{
		return Dump.toString(this);
	}
	
	// Returns a copy of the first address parsed into an array of integers.
	int[] getFirstArray() throws OrionException
	{
		if( firstAddress == null )
			return null;
		
		if( _firstArray == null )
		{
			_firstArray = getIntArray( firstAddress );
		}
		
		// The copy matters because the iterator increments its array in place; handing out the
		// cache would move this range's bounds.
		return _firstArray.clone();
	}
	
	int[] getLastArray() throws OrionException
	{
		if( lastAddress == null )
			return null;
		
		if( _lastArray == null )
		{
			_lastArray = getIntArray( lastAddress );
		}
		
		return _lastArray.clone();
	}
	
	private static long toLong( int[] segments )
	{
		return (((long) segments[0] * 256 + segments[1]) * 256 + segments[2]) * 256 + segments[3];
	}
	
	private int[] getIntArray( String addr ) throws OrionException
	{
		// split drops trailing empty strings, so "1.2.3." yields three parts and is rejected
		// below.
		String [] sarray = addr.split( "\\." );
		if( sarray.length != 4 )
			throw new OrionException( "Invalid number of segments in IP address string." );
		
		int [] iarray = new int[sarray.length];
		
		try
		{
			for( int i = 0; i < sarray.length; i++ )
				iarray[i] = Integer.parseInt( sarray[i] );
			
			return iarray;
		}
		catch( NumberFormatException e )
		{
			throw new OrionException( "Unable to convert address string into integer format." );
		}
	}
}
