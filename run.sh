#!/usr/bin/env bash
# Starts the app here: Robolectric hosts it, against the backend stand-in.
#   bash run.sh STEPS [DATA]
# STEPS: a file with one step a line (or the steps themselves, separated by ';'):
#   click ID | type ID TEXT | item ID N | link ID URL | back | wait [MS] | dialog TEXT | show
#   hold ID [N] | pull ID | more ID | search ID | home [MS] | restart | loaded ID
#   script ID NAME METHOD [ARG] | sms FROM TEXT | push JSON | push-open JSON
#   leave | return | reply TEXT | notification [N] | pick FILE
# DATA: the stand-in's JSON data file (each API method's reply; see README).
set -euo pipefail
[ $# -ge 1 ] || { sed -n '2,9p' "$0"; exit 2; }
if [ -f "$1" ]; then steps=$(realpath "$1"); else steps=$(mktemp); tr ';' '\n' <<<"$1" >"$steps"; fi
data=""
if [ $# -ge 2 ]; then data=$(realpath "$2"); fi
here=$PWD
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dhrs100.steps="$steps" -Dhrs100.data="$data" -Dhrs100.dir="$here" 2>&1 | grep -v '^\[Robolectric\] WARN\|^Intent = .*Matching wrappers'
