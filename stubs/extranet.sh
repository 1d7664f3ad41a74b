#!/bin/sh
# Starts the extranet stand-in, runs ClientFormLogin against it, then stops the stand-in.
cd "$(dirname "$0")/.." || exit 1
mvn -q package -DskipTests || exit 1
CP="target/classes:$(cat target/classpath.txt)"
java -cp "$CP" extranet.ExtranetServer > target/extranet.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
until grep -q "Extranet ready" target/extranet.log; do
    kill -0 $SERVER 2>/dev/null || { cat target/extranet.log; exit 1; }
    sleep 1
done
java -Djdk.net.hosts.file=target/extranet/hosts -Djavax.net.ssl.trustStore=target/extranet/keystore.p12 \
    -Djavax.net.ssl.trustStorePassword=extranet -cp "$CP" com.rennorel.lyvraison.tools.ClientFormLogin
