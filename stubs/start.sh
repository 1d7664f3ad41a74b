#!/bin/sh
# Starts the program with what it needs from stubs/: MariaDB, the DatabaseObject stand-in (which
# loads the schema and the sample data into an empty database), then Main, in the French locale.
cd "$(dirname "$0")/.." || exit 1
stubs/mariadb.sh || exit 1
mvn -q package -DskipTests || exit 1
CP="target/classes:$(cat target/classpath.txt)"
java -cp "$CP" fr.mailwatcher.server.DatabaseServer > target/database-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
until grep -q "DatabaseObject ready" target/database-server.log; do
    kill -0 $SERVER 2>/dev/null || { cat target/database-server.log; exit 1; }
    sleep 1
done
java -Duser.language=fr -Duser.country=FR -Dfile.encoding=UTF-8 \
    -Dcom.rennorel.ordereat.databaseServer=localhost -cp "$CP" com.rennorel.lyvraison.main.Main
