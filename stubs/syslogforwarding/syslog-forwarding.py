#!/usr/bin/env python3
"""
Stand-in for the appliance's syslog forwarding helper, through which the back end reads and changes
where the appliance's syslog daemon forwards its messages (SyslogForwardingService; its path is the
setting asm.syslog.forwarding.command of 004's application.properties):

    syslog-forwarding.py get
    syslog-forwarding.py add '<JSON list of forwarding details>'

A forwarding detail is {"destinationIp", "destinationPort", "protocolType" (UDP or TCP), "facility"
and "severity" (syslog names, or "*" for all; "*" when not given)}. add adds each detail, or updates
the one of the same destination address and port. Both print the forwarding details as
{"response_json": [...]} and end with 0; a wrong argument or detail is printed with exit code 2,
another failure with 1. The details are kept in the JSON file $SYSLOG_FORWARDING_FILE (default:
<temp dir>/syslog-forwarding-standin/forwarding.json), and each forwarding rule, as the syslog
daemon would read it, in forwarding.conf beside it. No message is forwarded.
"""

import fcntl
import ipaddress
import json
import os
import re
import sys
import tempfile

FACILITIES = {"*", "kern", "user", "mail", "daemon", "auth", "syslog", "lpr", "news", "uucp", "cron", "authpriv",
              "ftp", "local0", "local1", "local2", "local3", "local4", "local5", "local6", "local7"}
SEVERITIES = {"*", "emerg", "alert", "crit", "err", "warning", "notice", "info", "debug"}
HOST_NAME = re.compile(r"^(?=.{1,253}$)[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?(\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*$")


class BadDetail(Exception):
    pass


def state_file():
    return os.environ.get("SYSLOG_FORWARDING_FILE",
                          os.path.join(tempfile.gettempdir(), "syslog-forwarding-standin", "forwarding.json"))


def checked(detail):
    """The detail with its values checked and written the one way the file keeps them."""
    if not isinstance(detail, dict):
        raise BadDetail("A forwarding detail is not an object: %s" % json.dumps(detail))
    address = str(detail.get("destinationIp") or "").strip()
    try:
        address = str(ipaddress.ip_address(address))
    except ValueError:
        if not HOST_NAME.match(address):
            raise BadDetail("Destination address %r is no IP address or host name" % address)
    port = str(detail.get("destinationPort") or "").strip()
    if not port.isdigit() or not 0 < int(port) < 65536:
        raise BadDetail("Destination port %r is not a port number" % port)
    protocol = str(detail.get("protocolType") or "").strip().upper()
    if protocol not in ("UDP", "TCP"):
        raise BadDetail("Protocol %r is neither UDP nor TCP" % protocol)
    facility = str(detail.get("facility") or "*").strip().lower()
    if facility not in FACILITIES:
        raise BadDetail("Facility %r is no syslog facility" % facility)
    severity = str(detail.get("severity") or "*").strip().lower()
    if severity not in SEVERITIES:
        raise BadDetail("Severity %r is no syslog severity" % severity)
    return {"destinationIp": address, "destinationPort": str(int(port)), "protocolType": protocol,
            "facility": facility, "severity": severity}


def rule(detail):
    """The detail as a forwarding rule of the syslog daemon: @ forwards over UDP, @@ over TCP."""
    address = detail["destinationIp"]
    if ":" in address:
        address = "[%s]" % address
    return "%s.%s %s%s:%s\n" % (detail["facility"], detail["severity"],
                                "@@" if detail["protocolType"] == "TCP" else "@", address, detail["destinationPort"])


def main(argv):
    if not argv or argv[0] not in ("get", "add") or len(argv) != (1 if argv[0] == "get" else 2):
        print("Usage: syslog-forwarding.py get | add '<JSON list of forwarding details>'")
        return 2
    path = state_file()
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "a+") as f:
        fcntl.flock(f, fcntl.LOCK_EX)
        f.seek(0)
        text = f.read()
        details = json.loads(text) if text.strip() else []
        if argv[0] == "add":
            try:
                given = json.loads(argv[1])
            except ValueError as e:
                print("The forwarding details are no JSON: %s" % e)
                return 2
            if not isinstance(given, list) or not given:
                print("No forwarding details given")
                return 2
            try:
                for detail in map(checked, given):
                    same = [d for d in details if (d["destinationIp"], d["destinationPort"])
                            == (detail["destinationIp"], detail["destinationPort"])]
                    if same:
                        same[0].update(detail)
                    else:
                        details.append(detail)
            except BadDetail as e:
                print(e)
                return 2
            f.seek(0)
            f.truncate()
            json.dump(details, f, indent=2)
            with open(os.path.join(os.path.dirname(path), "forwarding.conf"), "w") as conf:
                conf.write("# Forwarding rules of the syslog forwarding stand-in\n")
                conf.writelines(rule(d) for d in details)
    print(json.dumps({"response_json": details}))
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
