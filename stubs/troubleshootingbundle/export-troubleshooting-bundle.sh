#!/usr/bin/env bash
# Stand-in for the appliance's troubleshooting bundle export command (the back end runs it from
# VxfmTroubleshootingBundleMgr; its path is the setting asm.troubleshooting.bundle.command of
# 004's application.properties):
#
#     export-troubleshooting-bundle.sh --share <share path> [--username <user>] [--test]
#
# with the share password, if any, in $SHARE_PASSWORD. The share is a directory of this machine,
# given as an absolute path, as an NFS export of this machine (localhost:/dir, 127.0.0.1:/dir,
# <host name>:/dir) or as a CIFS share of this machine (//localhost/dir, which needs a user name);
# shares of other hosts cannot be reached. The command collects the state of this machine (time,
# host, kernel, disks, memory, processes, addresses) and the *.log files under $TSB_LOG_DIRS
# (directories separated by ':'; default: logs and stubs of the working directory) into
# troubleshooting_bundle_<host>_<UTC time>.tar.gz in the share's directory, and prints its path.
# With --test it only checks that the share's directory can be written to.
# Exit codes: 0 done, 1 other failure, 2 bad arguments, 3 share not reachable or not writable.
set -uo pipefail

share=""
username=""
test_only=false
while [ $# -gt 0 ]; do
    case "$1" in
        --share) share="${2-}"; shift 2 || { echo "Missing value of --share"; exit 2; } ;;
        --username) username="${2-}"; shift 2 || { echo "Missing value of --username"; exit 2; } ;;
        --test) test_only=true; shift ;;
        *) echo "Unknown argument: $1"; exit 2 ;;
    esac
done
if [ -z "$share" ]; then
    echo "No share path given"
    exit 2
fi

local_host() {
    case "$1" in
        localhost|127.*|::1|"$(hostname)"|"$(hostname -f 2>/dev/null)") return 0 ;;
        *) return 1 ;;
    esac
}

# The host and directory of the share.
if [[ "$share" =~ ^(//|\\\\)([^/\\]+)([/\\].*)$ ]]; then
    host="${BASH_REMATCH[2]}"
    dir="${BASH_REMATCH[3]//\\//}"
    if [ -z "$username" ]; then
        echo "Access to CIFS share $share was denied: a user name is required"
        exit 3
    fi
elif [[ "$share" =~ ^([^/:]+):(/.*)$ ]]; then
    host="${BASH_REMATCH[1]}"
    dir="${BASH_REMATCH[2]}"
elif [[ "$share" == /* ]]; then
    host=localhost
    dir="$share"
else
    echo "Share path $share is not an NFS export (host:/dir), a CIFS share (//host/dir) or an absolute directory"
    exit 2
fi
if ! local_host "$host"; then
    echo "Host $host of share $share cannot be reached"
    exit 3
fi
if [ ! -d "$dir" ]; then
    echo "Directory $dir of share $share does not exist"
    exit 3
fi
probe=$(mktemp "$dir/.troubleshooting_bundle_probe.XXXXXX" 2>/dev/null) || {
    echo "Directory $dir of share $share cannot be written to"
    exit 3
}
rm -f "$probe"
if $test_only; then
    echo "Share $share can be written to"
    exit 0
fi

work=$(mktemp -d) || { echo "Unable to make a working directory"; exit 1; }
trap 'rm -rf "$work"' EXIT
name="troubleshooting_bundle_$(hostname -s)_$(date -u +%Y%m%dT%H%M%SZ)"
mkdir -p "$work/$name/system" "$work/$name/logs"
{
    date -u
    echo "host: $(hostname -f 2>/dev/null || hostname)"
    uname -a
    uptime
} > "$work/$name/system/summary.txt" 2>&1
df -h > "$work/$name/system/disks.txt" 2>&1
free -m > "$work/$name/system/memory.txt" 2>&1 || cat /proc/meminfo > "$work/$name/system/memory.txt" 2>&1
ps aux > "$work/$name/system/processes.txt" 2>&1
{ ip addr 2>/dev/null || hostname -I 2>/dev/null || cat /proc/net/dev; } > "$work/$name/system/addresses.txt" 2>&1
IFS=':' read -r -a log_dirs <<< "${TSB_LOG_DIRS:-logs:stubs}"
for log_dir in "${log_dirs[@]}"; do
    [ -d "$log_dir" ] || continue
    while IFS= read -r -d '' log; do
        mkdir -p "$work/$name/logs/$(dirname "$log")"
        cp "$log" "$work/$name/logs/$log"
    done < <(find "$log_dir" -maxdepth 3 -type f -name '*.log' -print0)
done
(cd "$work/$name" && find . -type f | sort > manifest.txt)

bundle="$dir/$name.tar.gz"
if ! tar -czf "$bundle" -C "$work" "$name" 2>"$work/tar.err"; then
    rm -f "$bundle"
    echo "The bundle could not be written to $share: $(cat "$work/tar.err")"
    exit 3
fi
echo "$bundle"
