#!/usr/bin/env python3
"""
Stand-in for the command that reports the details of a rack cabinet from its controller (the back
end runs it from IpiCabinetActionsService.getIpiCabinetDetails; its path is the setting
asm.ipicabinet.check.script of 004's application.properties):

    check-ipi-cabinet.py --server <controller address> --credential-id <credential id>

It prints a session line, then "REPORT," and the cabinet as JSON: its identity (derived from the
address), temperature and humidity readings that follow the time of day, the doors of
cabinet_state.py and the lock relays, energized while their door is unlocked. It ends with 0, or
prints why it could not and ends with 1 (controller not reachable) or 2 (bad arguments).
"""

import argparse
import hashlib
import json
import math
import sys
import time

sys.dont_write_bytecode = True  # keep the stand-in's folder clean
import cabinet_state  # noqa: E402


def reading(name, value, unit, warning):
    return {"name": name, "value": "%.1f" % value, "unit": unit, "status": "warning" if value >= warning else "normal"}


def main():
    parser = argparse.ArgumentParser(description="Reports the details of a rack cabinet.")
    parser.add_argument("--server", required=True)
    parser.add_argument("--credential-id", required=True)
    try:
        args = parser.parse_args()
    except SystemExit:
        print("Invalid arguments: " + " ".join(sys.argv[1:]))
        return 2
    if not args.credential_id.strip():
        print("No credential id given for cabinet controller " + args.server)
        return 2
    if not cabinet_state.reachable(args.server):
        print("Unable to connect to cabinet controller " + args.server + ": no route to host")
        return 1
    print("Connected to cabinet controller " + args.server)
    with cabinet_state.cabinet(args.server) as state:
        doors = state["doors"]
    digest = hashlib.sha1(args.server.encode()).hexdigest()
    day = math.sin(2 * math.pi * (time.time() % 86400) / 86400)
    inlet = 22.0 + 2.0 * day
    report = {
        "sysName": "cabinet-" + args.server.replace(".", "-"),
        "sysDescr": "Rack cabinet controller",
        "model_number": "RCC-42",
        "sysContact": "root@localhost",
        "sysLocation": "Row 1, position " + str(int(digest[:2], 16) % 20 + 1),
        "serial_number": "CAB" + digest[:8].upper(),
        "mac_address": "02:00:" + ":".join(digest[i:i + 2] for i in range(0, 8, 2)),
        "firmwareVersion": "2.4.1",
        "temperature": [reading("inlet", inlet, "C", 35), reading("outlet", inlet + 9.5 + day, "C", 45)],
        "humidity": [reading("inlet", 40.0 - 5.0 * day, "%", 80)],
        "door_status": [dict(door=door, **doors[door]) for door in cabinet_state.DOORS],
        "relays": [{"name": door + "-lock", "state": "on" if doors[door]["lock_status"] == "unlocked" else "off"}
                   for door in cabinet_state.DOORS],
    }
    print("REPORT," + json.dumps(report))
    return 0


if __name__ == "__main__":
    sys.exit(main())
