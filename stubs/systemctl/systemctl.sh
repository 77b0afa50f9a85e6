#!/usr/bin/env bash
# Stand-in for `/usr/bin/sudo /usr/bin/systemctl` on the appliance, the host command with which the
# back end switches the CloudIQ telemetry unit (SRSConnectorService) and restarts the SNMP trap
# converter (AsmCredentialService, and SnmpTrapForwardingService after it rewrites the trap daemon's
# configuration); its path is the setting asm.systemctl.command of 004's application.properties:
#
#     systemctl.sh enable|disable|start|stop|restart|status <unit>
#
# It runs no service: it keeps, per unit, whether the unit is enabled and whether it is active, in
# the file <unit> of $SYSTEMCTL_STATE_DIR (default: <temp dir>/systemctl-standin), and prints the
# unit's state on status. Exit codes as systemctl's: 0 done (status: the unit is active), 1 bad
# arguments, 3 status of a unit that is not active.
set -uo pipefail

if [ $# -ne 2 ]; then
    echo "Usage: $0 enable|disable|start|stop|restart|status <unit>" >&2
    exit 1
fi
action=$1
unit=$2
dir=${SYSTEMCTL_STATE_DIR:-${TMPDIR:-/tmp}/systemctl-standin}
mkdir -p "$dir"
file="$dir/$unit"
enabled=disabled
active=inactive
if [ -f "$file" ]; then
    read -r enabled active < "$file"
fi

case "$action" in
    enable) enabled=enabled ;;
    disable) enabled=disabled ;;
    start|restart) active=active ;;
    stop) active=inactive ;;
    status)
        echo "$unit - stand-in unit"
        echo "   Loaded: loaded ($enabled)"
        echo "   Active: $active"
        [ "$active" = active ] && exit 0
        exit 3 ;;
    *) echo "Unknown command: $action" >&2; exit 1 ;;
esac
echo "$enabled $active" > "$file"
