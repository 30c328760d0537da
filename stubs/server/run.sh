#!/bin/sh
# Compiles the stand-in server into target/server and runs it (from /work/main or any folder:
# it changes to the project root, whose api.xml and stubs/server/data it reads).
set -e
cd "$(dirname "$0")/../.."
rm -rf target/server
mkdir -p target/server
javac -encoding UTF-8 -d target/server $(find stubs/server/src -name '*.java')
# The host names it binds and serves (eltavel.local, the upload and page hosts) are this machine.
exec java -Djdk.net.hosts.file=stubs/server/hosts -cp target/server com.eltavel.server.StubServer
