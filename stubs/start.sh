#!/bin/sh
# Starts the program with what it needs from stubs/: MariaDB, the DatabaseObject stand-in (which
# loads the schema and the sample data into an empty database), then Main, in the French locale.
cd "$(dirname "$0")/.." || exit 1
stubs/mariadb.sh || exit 1
. stubs/serve.sh
serve fr.mailwatcher.server.DatabaseServer "DatabaseObject ready"
java -Duser.language=fr -Duser.country=FR -Dfile.encoding=UTF-8 \
    -Dcom.rennorel.ordereat.databaseServer=localhost -cp "$CP" com.rennorel.lyvraison.main.Main
