package com.selnenia.asm.asmcore.asmmanager.util.template.adjuster.model;

import com.selnenia.pg.asm.identitypool.api.network.model.Network;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The networks that one partition of a server's port carries, which one virtual switch of the
 * server's cluster serves.
 */
public class PartitionNetworks {

    private final List<Network> networks = new ArrayList<>();

    public List<Network> getNetworks() {
        return networks;
    }

    /**
     * @return the ids of the networks, in order
     */
    public List<String> getNetworkIds() {
        return networks.stream().map(Network::getId).collect(Collectors.toList());
    }
}
