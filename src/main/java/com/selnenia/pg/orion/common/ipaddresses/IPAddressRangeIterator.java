/*
 * Walks an IPv4 range one address at a time, from the first address through the last inclusive,
 * returning each as a dotted string. The constructor takes private copies of the range's parsed
 * bounds and leaves the iterator empty when first is above last. Each next() returns the current
 * address, then advances it with carry and stops once it passes the last address or wraps past
 * 255.255.255.255.
 */
package com.selnenia.pg.orion.common.ipaddresses;

import com.selnenia.pg.orion.common.exceptions.OrionException;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IPAddressRangeIterator implements Iterator<String> 
{	
	/**
	 * The address next() will return, or null once exhausted; this is the iterator's own array,
	 * changed in place.
	 */
	private int[] _nextAddress;
	private int[] _lastAddress;
	
	public IPAddressRangeIterator( IPAddressRange range ) throws OrionException
	{
		// Both arrays are copies, so setter calls on the range after construction do not affect
		// this iteration.
		_nextAddress = range.getFirstArray();
		_lastAddress = range.getLastArray();
		
		if( (_nextAddress == null) || (_nextAddress.length != 4) || ( _lastAddress == null) || (_lastAddress.length != 4) )
			throw new OrionException( "Invalid range addresses." );
		
		// Check first and last address relationship; an inverted range yields no addresses.
		if( !lessThanOrEqualLastAddress(_nextAddress))
		{
			_nextAddress = null;
		}
	}
	
	@Override
	public boolean hasNext() 
	{
		if( _nextAddress == null )
			return false;
		
		return true;
	}

	@Override
	public String next() 
	{
		if( _nextAddress == null )
			throw new NoSuchElementException( "IP address range exhausted." );
		
		// Cloned before incrementing because incrementNextAddress changes _nextAddress in place.
		int [] result = _nextAddress.clone();
		incrementNextAddress();
		
		return arrayToString(result);
	}

	@Override
	public void remove() 
	{
		throw new UnsupportedOperationException();
	}

	private String arrayToString( int[] array )
	{
		if( array == null )
			return null;
		
		String s = "";
		
		for( int i: array )
		{
			if( !s.isEmpty() )
				s = s + ".";
			
			s = s + Integer.toString(i);
		}
		
		return s;
	}
	
	private void incrementNextAddress()
	{
		if( _nextAddress[3] < 255 )
		{
			_nextAddress[3] = _nextAddress[3] + 1;
		}
		else // carry over into previous segment
		{
			_nextAddress[3] = 0;
			
			if( _nextAddress[2] < 255 )
			{
				_nextAddress[2] = _nextAddress[2] + 1;
			}
			else // carry over into previous segment
			{
				_nextAddress[2] = 0;

				if( _nextAddress[1] < 255 )
				{
					_nextAddress[1] = _nextAddress[1] + 1;
				}
				else // carry over into previous segment
				{
					_nextAddress[1] = 0;
					
					if( _nextAddress[0] < 255 )
					{
						_nextAddress[0] = _nextAddress[0] + 1;
					}
					else // overflowed all address segments; this is the last address in the range. 
					{
						_nextAddress = null;
						return;
					}
				}
			}
		}
		
		if( !lessThanOrEqualLastAddress( _nextAddress ))
			_nextAddress = null;
	}
	
	/**
	 * Compares segment by segment from the first, so the first segment that differs decides the
	 * order.
	 */
	private boolean lessThanOrEqualLastAddress( int[] x )
	{
		if( x[0] < _lastAddress[0])
			return true;
		
		if( (x[0] == _lastAddress[0]) && (x[1] < _lastAddress[1]) )
			return true;
		
		if( (x[0] == _lastAddress[0]) && (x[1] == _lastAddress[1]) && (x[2] < _lastAddress[2]) )
			return true;
		
		if( (x[0] == _lastAddress[0]) && (x[1] == _lastAddress[1]) && (x[2] == _lastAddress[2]) &&  (x[3] <=  _lastAddress[3]) )
			return true;
		
		return false;
	}
}
