#!/bin/sh
# Compiles the stand-in server into target/server and runs it (from /work/main or any folder:
# it changes to the project root, whose api.xml and stubs/server/data it reads).
set -e
cd "$(dirname "$0")/../.."
rm -rf target/server
mkdir -p target/server
javac -encoding UTF-8 -d target/server $(find stubs/server/src -name '*.java')
exec java -cp target/server com.eltavel.server.StubServer
