#!/bin/sh
# Stand-in for the appliance's firmware package signature check, which the back end runs from
# RCMDownloadJob with sh (its path is the setting asm.rcm.signing.script of 004's application.properties):
#
#     validate_rcm_signing.sh <package.zip> <directory>/<entry>.signed <repository id> <directory>/
#
# It extracts the package into the directory and checks that <entry>.signed is the SHA-256 RSA
# signature of <entry> made with the key whose public half is $RCM_SIGNING_PUBLIC_KEY (default:
# rcm-signing.pub.pem beside this script; rcm-signing.key.pem, beside it too, signs the packages
# of this machine's tests and examples). The last line it prints is "Verified OK" or
# "Verification Failed" (exit code 0 both), or "FAILURE" with exit code 1 when the package cannot
# be extracted.
set -u

here=$(cd "$(dirname "$0")" && pwd)
key=${RCM_SIGNING_PUBLIC_KEY:-$here/rcm-signing.pub.pem}
if [ $# -lt 4 ]; then
    echo "usage: $0 <package.zip> <signature file> <repository id> <directory>"
    echo FAILURE
    exit 1
fi
package=$1 signature=$2 directory=$4
if ! unzip -o -q "$package" -d "$directory"; then
    echo "cannot extract $package"
    echo FAILURE
    exit 1
fi
data=${signature%.signed}
if [ -f "$signature" ] && [ -f "$data" ] && openssl dgst -sha256 -verify "$key" -signature "$signature" "$data" > /dev/null 2>&1; then
    echo "Verified OK"
else
    echo "Verification Failed"
fi
