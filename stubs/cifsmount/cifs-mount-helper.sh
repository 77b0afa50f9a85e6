#!/usr/bin/env bash
# Stand-in for the appliance's CIFS mount helper, which the back end runs through sudo to mount a
# directory of a CIFS share under the CIFS root (RemoteFileShare; its command is the setting
# asm.cifs.mount.command and the root the setting asm.cifs.root of 004's application.properties):
#
#     cifs-mount-helper.sh -p <mount directory> [-d <domain>] //<host>/<share>[/<dir>...]
#
# with the user name in $USER and the password in $PASSWD. It reaches shares of this machine only
# (host localhost, 127.x.x.x or this machine's name): the share path //<host>/<a>/<b> stands for
# the directory /<a>/<b> of this machine, which it "mounts" by making <root>/<mount directory> a
# link to that directory; the root is $CIFS_MOUNT_ROOT (default: data/cifs, under the working
# directory, as the program's setting). A mount directory already linked elsewhere is linked anew, in one step.
# Exit codes: 0 mounted, 1 other failure, 2 bad arguments, 32 the share cannot be reached (as
# mount.cifs).
set -uo pipefail

mount_dir=""
domain=""
while [ $# -gt 1 ]; do
    case "$1" in
        -p) mount_dir="${2-}"; shift 2 ;;
        -d) domain="${2-}"; shift 2 ;;
        *) echo "Unknown argument: $1"; exit 2 ;;
    esac
done
share="${1-}"
if [ -z "$mount_dir" ] || [ -z "$share" ]; then
    echo "Usage: $0 -p <mount directory> [-d <domain>] //host/share[/dir]"
    exit 2
fi
case "$mount_dir" in
    */*|.|..) echo "Mount directory $mount_dir is no single directory name"; exit 2 ;;
esac
if [[ ! "$share" =~ ^//([^/]+)(/[^/]+.*)$ ]]; then
    echo "Share path $share is not of the form //host/share[/dir]"
    exit 2
fi
host="${BASH_REMATCH[1]}"
dir="${BASH_REMATCH[2]}"
case "$host" in
    localhost|127.*|"$(hostname)"|"$(hostname -f 2>/dev/null)") ;;
    *) echo "Host $host of share $share cannot be reached"; exit 32 ;;
esac
if [ ! -d "$dir" ] || [ ! -r "$dir" ]; then
    echo "Share $share does not exist or cannot be read"
    exit 32
fi
root="${CIFS_MOUNT_ROOT:-data/cifs}"
mkdir -p "$root" || { echo "Unable to make the CIFS root $root"; exit 1; }
if [ -e "$root/$mount_dir" ] && [ ! -L "$root/$mount_dir" ]; then
    echo "$root/$mount_dir is in the way of the mount"
    exit 1
fi
# the new link takes the old one's place in one rename, so a mount of the same share at the same time finds one
ln -s "$dir" "$root/.$mount_dir.$$" && mv -Tf "$root/.$mount_dir.$$" "$root/$mount_dir" \
    || { rm -f "$root/.$mount_dir.$$"; echo "Unable to mount $share on $root/$mount_dir"; exit 1; }
echo "Mounted $share on $root/$mount_dir as ${USER:-guest}${domain:+ of domain $domain}"
