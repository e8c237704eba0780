#!/bin/sh
# Prepares the build (libraries, sources in the build, resources) and runs Maven with the given goals.
set -e
cd "$(dirname "$0")/.."
python3 build/prepare.py
MAVEN_OPTS="-Xmx8g -Xss16m" exec mvn -B "$@"
