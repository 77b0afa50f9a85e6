"""
State of the rack cabinets that the two cabinet stand-in commands (ipi_remote_locking.py,
check-ipi-cabinet.py) stand in front of: one JSON file per cabinet controller address in the
directory $IPI_CABINET_STATE_DIR (default: <temp dir>/ipicabinet-standin), created with both doors
closed and locked the first time a cabinet is reached. Only controllers on this machine (loopback
addresses and localhost) can be reached.
"""

import fcntl
import ipaddress
import json
import os
import tempfile
import time
from contextlib import contextmanager

DOORS = ("front", "rear")


def state_dir():
    return os.environ.get("IPI_CABINET_STATE_DIR", os.path.join(tempfile.gettempdir(), "ipicabinet-standin"))


def reachable(address):
    """Whether a cabinet controller at this address can be reached: only those on this machine."""
    if address == "localhost":
        return True
    try:
        return ipaddress.ip_address(address).is_loopback
    except ValueError:
        return False


@contextmanager
def cabinet(address):
    """The state of the cabinet at the address, locked against the other command while in use;
    changes made to it are saved."""
    os.makedirs(state_dir(), exist_ok=True)
    path = os.path.join(state_dir(), address.replace(":", "_") + ".json")
    with open(path, "a+") as f:
        fcntl.flock(f, fcntl.LOCK_EX)
        f.seek(0)
        text = f.read()
        state = json.loads(text) if text.strip() else {
            "first_contact": int(time.time()),
            "doors": {door: {"lock_status": "locked", "door_state": "closed"} for door in DOORS},
        }
        yield state
        f.seek(0)
        f.truncate()
        json.dump(state, f)
        f.flush()
