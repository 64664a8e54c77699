#!/usr/bin/perl
# check-r.pl GENERATED COMMITTED: fails when the committed R class gives a name another value than aapt's R
# (ints and int arrays); names that aapt did not generate are only counted. With a third argument "ids", the
# styleables are left out.
use strict; use warnings;
sub fields {
  local $/; open my $f, '<', $_[0] or die "$_[0]: $!"; my $s = <$f>; my %v; my $cls = '';
  while ($s =~ /class\s+(\w+)\s*\{|int(\[\])?\s+(\w+)\s*=\s*(\{[^}]*\}|[^;]+);/g) {
    if (defined $1) { $cls = $1; next; }
    my $val = join ',', map { /^0x/i ? hex($_) : $_ + 0 } grep { length } split /[\s{},]+/, $4;
    $v{"$cls.$3"} = $val;
  }
  return \%v;
}
my ($gen, $want) = (fields($ARGV[0]), fields($ARGV[1]));
my ($ok, @missing, @bad) = (0);
for my $k (sort keys %$want) {
  next if ($ARGV[2] // '') eq 'ids' && $k =~ /^styleable\./;
  if (!exists $gen->{$k}) { push @missing, $k }
  elsif ($gen->{$k} ne $want->{$k}) { push @bad, "$k: committed $want->{$k}, compiled $gen->{$k}" }
  else { $ok++ }
}
print "R CHECK $ARGV[1]: $ok match, ", scalar(@missing), " not defined yet\n";
if (@bad) { print "R CHECK: $_\n" for @bad; exit 1 }
