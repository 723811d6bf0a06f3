#!/usr/bin/env python3
"""git merge driver for build-excludes.txt: a line stays only if neither side removed it;
lines that either side added are kept. Usage: merge_excludes.py BASE OURS THEIRS (writes OURS)."""
import sys
base, ours, theirs = (open(p, encoding="utf-8").read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = (o & t) | (o - b) | (t - b)
open(sys.argv[2], "w", encoding="utf-8").write("".join(l + "\n" for l in sorted(keep)))
