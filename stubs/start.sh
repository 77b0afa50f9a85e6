#!/usr/bin/env bash
# Starts every stand-in of stubs/ in the background, each on the localhost port the program's
# settings name, and waits until each one answers. Logs go to stubs/<name>.log.
set -euo pipefail
cd "$(dirname "$0")/.."

start() {
    local name=$1 url=$2
    shift 2
    if curl -s -o /dev/null "$url"; then
        echo "$name: already running"
        return
    fi
    nohup "$@" > "stubs/$name.log" 2>&1 &
    for _ in $(seq 1 60); do
        if curl -s -o /dev/null "$url"; then
            echo "$name: up ($url)"
            return
        fi
        sleep 1
    done
    echo "$name: did not start, see stubs/$name.log" >&2
    exit 1
}

start wsman http://127.0.0.1:15985/state java stubs/wsman/WsmanStandIn.java --quiet
start srsgateway http://127.0.0.1:8097/state java stubs/srsgateway/SrsGatewayStandIn.java --quiet
start alcm http://127.0.0.1:8091/state java stubs/alcm/AlcmStandIn.java --quiet
start telemetry http://127.0.0.1:8096/state java stubs/telemetry/TelemetryStandIn.java --quiet
start esrsfiles http://127.0.0.1:9444/state java stubs/esrsfiles/FileServiceStandIn.java --quiet
start deployer http://127.0.0.1:8093/state java stubs/deployer/DeployerStandIn.java --quiet
start networks http://127.0.0.1:8092/state java stubs/networks/NetworksStandIn.java --quiet
# the SSH stand-in runs on the jars stubs/ssh/pom.xml names (a storage gateway and two storage servers on loopback addresses, port 22)
mvn -q -B -f stubs/ssh/pom.xml dependency:build-classpath -Dmdep.outputFile=ssh.classpath > /dev/null 2>&1
start ssh http://127.0.0.1:8099/state java -cp "$(cat stubs/ssh/ssh.classpath)" stubs/ssh/SshStandIn.java \
    --gateway 127.0.0.30 --server 127.0.0.31=10.20.0.31 --server 127.0.0.32=10.20.0.32
# its servers' host keys, for the known hosts file the back end checks them against (asm.ssh.known.hosts)
curl -s -f -o stubs/ssh/known_hosts http://127.0.0.1:8099/known_hosts
