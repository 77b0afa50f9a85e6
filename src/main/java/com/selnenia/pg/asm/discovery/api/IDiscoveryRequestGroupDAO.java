/*
 * Persistence contract for discovery request groups. It covers creating, updating and deleting
 * groups, and looking them up by unique name, by membership of a given request reference, or all
 * at once. Every operation declares DiscoveryManagerDataException for storage failures.
 */
package com.selnenia.pg.asm.discovery.api;

import com.selnenia.pg.asm.discovery.exception.DiscoveryManagerDataException;
import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

import java.util.List;

public interface IDiscoveryRequestGroupDAO {
    IDiscoveryRequestGroup save(IDiscoveryRequestGroup reqGroup) throws DiscoveryManagerDataException;

    void update(IDiscoveryRequestGroup reqGroup) throws DiscoveryManagerDataException;

    IDiscoveryRequestGroup findByName(String uniqueName) throws DiscoveryManagerDataException;

    List<IDiscoveryRequestGroup> findAll() throws DiscoveryManagerDataException;

    
    List<IDiscoveryRequestGroup> findByDiscoveryRequestRef(IDiscoveryRequestRef reqRef) throws DiscoveryManagerDataException;
    void delete(IDiscoveryRequestGroup reqGroup) throws DiscoveryManagerDataException;
}
