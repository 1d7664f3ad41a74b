#!/bin/sh
# Starts the extranet stand-in, runs ClientFormLogin against it, then stops the stand-in.
cd "$(dirname "$0")/.." || exit 1
. stubs/serve.sh
serve extranet.ExtranetServer "Extranet ready"
java -Djdk.net.hosts.file=target/extranet/hosts -Djavax.net.ssl.trustStore=target/extranet/keystore.p12 \
    -Djavax.net.ssl.trustStorePassword=extranet -cp "$CP" com.rennorel.lyvraison.tools.ClientFormLogin
