#!/bin/sh
# Starts the app under Robolectric (see src/test/java/com/home/cobalt/podcasts/AppStart.kt):
#   scripts/start.sh                      the LAUNCHER activity
#   scripts/start.sh <activity class>     that activity
#   scripts/start.sh <intent action>      the activity that answers the action
#   scripts/start.sh <start> <step>...    then each step: a tap on the view of that id name, or a start as above
cd "$(dirname "$0")/.." || exit 1
start="${1:-}"
[ $# -gt 0 ] && shift
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapp.start="$start" -Dapp.then="$*" -DtrimStackTrace=false
