#!/bin/sh
# Starts the app under Robolectric (see src/test/java/com/home/cobalt/podcasts/AppStart.kt):
#   scripts/start.sh                      the LAUNCHER activity
#   scripts/start.sh <activity class>     that activity
#   scripts/start.sh <intent action>      the activity that answers the action
cd "$(dirname "$0")/.." || exit 1
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapp.start="${1:-}" -DtrimStackTrace=false
