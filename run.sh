#!/bin/bash
# ./run.sh        builds and runs the tests
# ./run.sh start  starts the program under Robolectric and prints what the started screen shows
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
if [ "${1:-}" = start ]; then
  mvn -B -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
else
  mvn -B test
fi
