# Sourced by start.sh and extranet.sh from the project's root: builds the program and sets CP;
# serve CLASS READY starts the stand-in CLASS in the background, logging to target/CLASS.log,
# waits until it prints READY, and stops it when the calling script ends.
mvn -q package -DskipTests || exit 1
CP="target/classes:$(cat target/classpath.txt)"
serve() {
    java -cp "$CP" "$1" > "target/$1.log" 2>&1 &
    SERVER=$!
    trap 'kill $SERVER' EXIT
    until grep -q "$2" "target/$1.log"; do
        kill -0 $SERVER 2>/dev/null || { cat "target/$1.log"; exit 1; }
        sleep 1
    done
}
