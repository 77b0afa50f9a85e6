#!/usr/bin/env python3
"""
Stand-in for the command that locks and unlocks a door of a rack cabinet through the cabinet's
controller (the back end runs it from IpiCabinetActionsService.setDoorStatus; its path is the
setting asm.ipicabinet.lock.script of 004's application.properties):

    ipi_remote_locking.py -server <controller address> -ci <credential id> -status <1|2> -position <front|rear>

Status 1 unlocks the door, 2 locks it. The cabinets and their door states are those of
cabinet_state.py (controllers on this machine only). It prints what it did and ends with 0, or
prints why it could not and ends with 1 (controller not reachable) or 2 (bad arguments).
"""

import argparse
import sys

sys.dont_write_bytecode = True  # keep the stand-in's folder clean
import cabinet_state  # noqa: E402

STATUSES = {"1": "unlocked", "2": "locked"}


def main():
    parser = argparse.ArgumentParser(description="Locks or unlocks a door of a rack cabinet.")
    parser.add_argument("-server", required=True)
    parser.add_argument("-ci", required=True)
    parser.add_argument("-status", required=True)
    parser.add_argument("-position", required=True)
    try:
        args = parser.parse_args()
    except SystemExit:
        print("Invalid arguments: " + " ".join(sys.argv[1:]))
        return 2
    if not args.ci.strip():
        print("No credential id given for cabinet controller " + args.server)
        return 2
    if args.status not in STATUSES:
        print("Invalid door status " + args.status + "; 1 unlocks, 2 locks")
        return 2
    if args.position not in cabinet_state.DOORS:
        print("Invalid door position " + args.position + "; one of " + ", ".join(cabinet_state.DOORS))
        return 2
    if not cabinet_state.reachable(args.server):
        print("Unable to connect to cabinet controller " + args.server + ": no route to host")
        return 1
    with cabinet_state.cabinet(args.server) as state:
        state["doors"][args.position]["lock_status"] = STATUSES[args.status]
    print("The " + args.position + " door of cabinet " + args.server + " is " + STATUSES[args.status])
    return 0


if __name__ == "__main__":
    sys.exit(main())
