#!/usr/bin/env python3
"""cmp_ids.py R.txt R.java... : check that every int field of the (checked-in) R classes has the same id in aapt's R.txt"""
import re, sys
got = {}
for l in open(sys.argv[1]):
    p = l.split()
    if p[1] != 'styleable': got[(p[1], p[2])] = int(p[3], 16)
bad, n = [], 0
for f in sys.argv[2:]:
    for m in re.finditer(r'class (\w+)\s*\{([^{}]*)\}', re.sub(r'\w+\(\)\s*\{\s*\}', '', open(f).read()), re.S):
        if m.group(1) == 'styleable': continue
        for fm in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', m.group(2)):
            n += 1; k = (m.group(1), fm.group(1)); v = int(fm.group(2), 0)
            if got.get(k) != v: bad.append(f'{k[0]}/{k[1]} want {v:#x} got {got.get(k, 0):#x}')
print(f'{n} checked, {len(bad)} mismatches'); print('\n'.join(bad[:20]))
sys.exit(1 if bad else 0)
