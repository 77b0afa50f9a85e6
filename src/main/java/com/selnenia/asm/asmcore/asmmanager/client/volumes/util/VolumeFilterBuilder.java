package com.selnenia.asm.asmcore.asmmanager.client.volumes.util;

/**
 * Builds the filter of a query of the volumes inventory ({@code IVolumesService.getVolumes}):
 * conditions on the properties of the volumes, each in parentheses, in the order they are added,
 * with the connector {@link #and()} adds between them, for example
 * {@code (gatewayId eq 1234) and (name eq vol1)}. A value is written as it is, since the filter
 * syntax has no quoting: it must hold no parenthesis.
 */
public class VolumeFilterBuilder {

    private final StringBuilder filter = new StringBuilder();

    /**
     * Adds the condition that the volume belongs to a gateway.
     *
     * @param gatewayId the inventory id of the gateway
     * @return this builder
     */
    public VolumeFilterBuilder addGatewayIdEq(String gatewayId) {
        return addEq("gatewayId", gatewayId);
    }

    /**
     * Adds the condition that the volume has an id.
     *
     * @param id the id of the volume
     * @return this builder
     */
    public VolumeFilterBuilder addIdEq(String id) {
        return addEq("id", id);
    }

    /**
     * Adds the condition that the volume has a name.
     *
     * @param name the name of the volume
     * @return this builder
     */
    public VolumeFilterBuilder addNameEq(String name) {
        return addEq("name", name);
    }

    /**
     * Adds the condition that the volume has a name or carries a datastore of a name.
     *
     * @param volumeName the name of the volume
     * @param datastoreName the name of the datastore
     * @return this builder
     */
    public VolumeFilterBuilder addVolumeNameEqOrDatastoreEq(String volumeName, String datastoreName) {
        filter.append("((name eq ").append(volumeName).append(") or (datastores eq ").append(datastoreName).append("))");
        return this;
    }

    /**
     * Joins the condition added before to the one added next: both must hold.
     *
     * @return this builder
     */
    public VolumeFilterBuilder and() {
        filter.append(" and ");
        return this;
    }

    /**
     * @return the filter, empty when no condition was added
     */
    public String build() {
        return filter.toString();
    }

    private VolumeFilterBuilder addEq(String property, String value) {
        filter.append('(').append(property).append(" eq ").append(value).append(')');
        return this;
    }
}
