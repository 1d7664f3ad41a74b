#!/bin/sh
# Starts the local MariaDB server when it is not running, and gives the database stand-in its
# account: user lyvraison, password lyvraison, on the databases lyvraison and lyvraison_test.
if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start >/dev/null || exit 1
fi
mariadb -e "CREATE USER IF NOT EXISTS 'lyvraison'@'localhost' IDENTIFIED BY 'lyvraison';
GRANT ALL ON \`lyvraison%\`.* TO 'lyvraison'@'localhost';"
