/*
 * Visits server policies: each policy kind's accept calls the overload for that kind, so an
 * implementation handles every kind in its own method without casts.
 */
package com.selnenia.asm.server.client.policy;

/**
 * Visitor over the server policy kinds.
 */
public interface ServerPolicyVisitor {

    void visit(NICPolicy nicPolicy);

    void visit(NetworkingPolicy networkingPolicy);

    void visit(CredentialPolicy credentialPolicy);

    void visit(IPPolicy ipPolicy);

    void visit(IDracUsersPolicy usersPolicy);

    void visit(FirmwarePolicy firmwarePolicy);

    void visit(MonitoringPolicy monitoringPolicy);

    void visit(BIOSPolicy biosPolicy);

    void visit(BootInfoPolicy bootInfoPolicy);

    void visit(BootOrderPolicy bootOrderPolicy);

    void visit(RAIDPolicy raidPolicy);

    void visit(TimePolicy timePolicy);
}
