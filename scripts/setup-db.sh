#!/usr/bin/env bash
# Installs PostgreSQL if missing, starts it if down, and creates the user gardenia (password gardenia)
# with the database gardenia if they are missing. Run as root.
set -euo pipefail
if ! command -v pg_ctlcluster >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
cluster=$(pg_lsclusters -h | head -n 1)
[ -n "$cluster" ] || { pg_createcluster 15 main; cluster=$(pg_lsclusters -h | head -n 1); }
set -- $cluster
[ "$4" = online ] || pg_ctlcluster "$1" "$2" start
psql_as_postgres() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qtAc "$1"; }
[ "$(psql_as_postgres "SELECT 1 FROM pg_roles WHERE rolname = 'gardenia'")" = 1 ] \
  || psql_as_postgres "CREATE USER gardenia PASSWORD 'gardenia'"
[ "$(psql_as_postgres "SELECT 1 FROM pg_database WHERE datname = 'gardenia'")" = 1 ] \
  || psql_as_postgres "CREATE DATABASE gardenia OWNER gardenia"
# Hibernate does not alter a column: OccupationInjury.rate, once created as numeric(19,2), gets its precision here
runuser -u postgres -- psql -v ON_ERROR_STOP=1 -q -d gardenia -c "SET client_min_messages = warning" \
  -c "ALTER TABLE IF EXISTS s_occp ALTER COLUMN rt TYPE numeric(9,6)"
echo "PostgreSQL is up with database gardenia"
