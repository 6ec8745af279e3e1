#!/usr/bin/env perl
# Jetifies library classes built against the old support libraries: rewrites the support class
# names in the constant pool of each class file given to the androidx names, as the Android Gradle
# plugin's Jetifier does. Used by build/resources.sh for melnykov's floatingactionbutton and birbit's
# job queue.

use strict; use warnings;
my %map = ('android/support/v7/widget/RecyclerView' => 'androidx/recyclerview/widget/RecyclerView',
           'android/support/annotation/' => 'androidx/annotation/',
           'android/support/v4/util/LruCache' => 'androidx/collection/LruCache');
my %size = (3=>4, 4=>4, 5=>8, 6=>8, 7=>2, 8=>2, 9=>4, 10=>4, 11=>4, 12=>4, 15=>3, 16=>2, 17=>4, 18=>4, 19=>2, 20=>2);
for my $file (@ARGV) {
  open my $in, '<:raw', $file or die; local $/; my $data = <$in>; close $in;
  my $count = unpack('n', substr($data, 8, 2));
  my ($pos, $out) = (10, substr($data, 0, 10));
  for (my $i = 1; $i < $count; $i++) {
    my $tag = ord(substr($data, $pos, 1));
    if ($tag == 1) {
      my $len = unpack('n', substr($data, $pos + 1, 2));
      my $text = substr($data, $pos + 3, $len);
      for my $from (keys %map) { $text =~ s/\Q$from\E/$map{$from}/g; }
      $out .= chr(1) . pack('n', length $text) . $text;
      $pos += 3 + $len;
    } else {
      my $n = 1 + $size{$tag};
      $out .= substr($data, $pos, $n);
      $pos += $n;
      $i++ if $tag == 5 || $tag == 6;
    }
  }
  $out .= substr($data, $pos);
  open my $o, '>:raw', $file or die; print $o $out; close $o;
}
