package com.obmedex.zefit4.utils;

/**
 * German names of the places whose offsets {@link CityCountryTimeZoneUtil#timeZoneArray} holds.
 * Entry i is the place of {@link CityCountryENUtil} entry i, so this table keeps the length and
 * order of the English one (and of timeZoneArray).
 */
public interface CityCountryDEUtil {

    /**
     * "City, Country" in German, in the order of the English table, with one comma between city and
     * country. No entry contains '&', and no entry is part of another, because the time zone
     * screen joins search hits with '&' and matches names with equals and contains. The comment
     * after each entry gives its index and offset.
     */
    String[] cityCountryArray = {
            "Abidjan, Elfenbeinküste",                        // 0 +00:00
            "Abu Dhabi, Vereinigte Arabische Emirate",        // 1 +04:00
            "Acapulco, Mexiko",                               // 2 -06:00
            "Accra, Ghana",                                   // 3 +00:00
            "Acworth, USA",                                   // 4 -05:00
            "Adak, USA",                                      // 5 -10:00
            "Adamstown, Pitcairninseln",                      // 6 -08:00
            "Addis Abeba, Äthiopien",                         // 7 +03:00
            "Adelaide, Australien",                           // 8 +09:30
            "Akureyri, Island",                               // 9 +00:00
            "Alajuela, Costa Rica",                           // 10 -06:00
            "Albuquerque, USA",                               // 11 -07:00
            "Alexandria, Ägypten",                            // 12 +02:00
            "Algier, Algerien",                               // 13 +01:00
            "Alofi, Niue",                                    // 14 -11:00
            "Alytus, Litauen",                                // 15 +02:00
            "Amsterdam, Niederlande",                         // 16 +01:00
            "Anabar, Nauru",                                  // 17 +12:00
            "Anadyr, Russland",                               // 18 +12:00
            "Anchorage, USA",                                 // 19 -09:00
            "Angoche, Mosambik",                              // 20 +02:00
            "Arad, Rumänien",                                 // 21 +02:00
            "Archangelsk, Russland",                          // 22 +03:00
            "Arlit, Niger",                                   // 23 +01:00
            "Arviat, Kanada",                                 // 24 -06:00
            "Asmara, Eritrea",                                // 25 +03:00
            "Astrachan, Russland",                            // 26 +04:00
            "Atlanta, USA",                                   // 27 -05:00
            "Aveiro, Portugal",                               // 28 +00:00
            "Babuschkin, Russland",                           // 29 +08:00
            "Bac Ninh, Vietnam",                              // 30 +07:00
            "Bad Ischl, Österreich",                          // 31 +01:00
            "Bafatá, Guinea-Bissau",                          // 32 +00:00
            "Bago, Myanmar",                                  // 33 +06:30
            "Bangui, Zentralafrikanische Republik",           // 34 +01:00
            "Barcelona, Spanien",                             // 35 +01:00
            "Barcelona, Venezuela",                           // 36 -04:00
            "Basseterre, St. Kitts und Nevis",                // 37 -04:00
            "Peking, China",                                  // 38 +08:00
            "Beirut, Libanon",                                // 39 +02:00
            "Belém, Brasilien",                               // 40 -03:00
            "Belize City, Belize",                            // 41 -06:00
            "Bellevue, USA",                                  // 42 -08:00
            "Bellingham, USA",                                // 43 -08:00
            "Bennington, USA",                                // 44 -05:00
            "Berbérati, Zentralafrikanische Republik",        // 45 +01:00
            "Berlin, Deutschland",                            // 46 +01:00
            "Billings, USA",                                  // 47 -07:00
            "Bischkek, Kirgisistan",                          // 48 +06:00
            "Bissau, Guinea-Bissau",                          // 49 +00:00
            "Blacksburg, USA",                                // 50 -05:00
            "Blanc-Sablon, Kanada",                           // 51 -04:00
            "Blantyre, Malawi",                               // 52 +02:00
            "Boa Vista, Brasilien",                           // 53 -04:00
            "Bogotá, Kolumbien",                              // 54 -05:00
            "Boise, USA",                                     // 55 -07:00
            "Boma, Demokratische Republik Kongo",             // 56 +01:00
            "Boston, USA",                                    // 57 -05:00
            "Botucatu, Brasilien",                            // 58 -03:00
            "Bouar, Zentralafrikanische Republik",            // 59 +01:00
            "Bovec, Slowenien",                               // 60 +01:00
            "Bras-Panon, Réunion",                            // 61 +04:00
            "Brisbane, Australien",                           // 62 +10:00
            "Broken Hill, Australien",                        // 63 +09:30
            "Brüssel, Belgien",                               // 64 +01:00
            "Bukarest, Rumänien",                             // 65 +02:00
            "Budapest, Ungarn",                               // 66 +01:00
            "Buenos Aires, Argentinien",                      // 67 -03:00
            "Bujumbura, Burundi",                             // 68 +02:00
            "Burnaby, Kanada",                                // 69 -08:00
            "Kairo, Ägypten",                                 // 70 +02:00
            "Caldwell, USA",                                  // 71 -07:00
            "Calgary, Kanada",                                // 72 -07:00
            "Calliaqua, St. Vincent und die Grenadinen",      // 73 -04:00
            "Cambridge, England",                             // 74 +00:00
            "Canberra, Australien",                           // 75 +10:00
            "Cancún, Mexiko",                                 // 76 -05:00
            "Candidasa, Indonesien",                          // 77 +08:00
            "Kapstadt, Südafrika",                            // 78 +02:00
            "Caracas, Venezuela",                             // 79 -04:00
            "Carcassonne, Frankreich",                        // 80 +01:00
            "Cardiff, Wales",                                 // 81 +00:00
            "Cascade, Norfolkinsel",                          // 82 +11:00
            "Castries, St. Lucia",                            // 83 -04:00
            "Catamarca, Argentinien",                         // 84 -03:00
            "Catania, Italien",                               // 85 +01:00
            "Cayenne, Französisch-Guayana",                   // 86 -03:00
            "Celaya, Mexiko",                                 // 87 -06:00
            "Celje, Slowenien",                               // 88 +01:00
            "Chambersburg, USA",                              // 89 -05:00
            "Chañaral, Chile",                                // 90 -04:00
            "Charleston, Neuseeland",                         // 91 +12:00
            "Chengdu, China",                                 // 92 +08:00
            "Chennai, Indien",                                // 93 +05:30
            "Chiang Mai, Thailand",                           // 94 +07:00
            "Chicago, USA",                                   // 95 -06:00
            "Chimayo, USA",                                   // 96 -07:00
            "Chișinău, Moldau",                               // 97 +02:00
            "Tschita, Russland",                              // 98 +09:00
            "Tschoibalsan, Mongolei",                         // 99 +08:00
            "Chongqing, China",                               // 100 +08:00
            "Christiansted, Amerikanische Jungferninseln",    // 101 -04:00
            "Churchill, Australien",                          // 102 +10:00
            "Ciudad Juárez, Mexiko",                          // 103 -07:00
            "Cleveland, USA",                                 // 104 -05:00
            "Cochabamba, Bolivien",                           // 105 -04:00
            "Colombo, Sri Lanka",                             // 106 +05:30
            "Colón, Panama",                                  // 107 -05:00
            "Conakry, Guinea",                                // 108 +00:00
            "Constantine, Algerien",                          // 109 +01:00
            "Kopenhagen, Dänemark",                           // 110 +01:00
            "Cork, Irland",                                   // 111 +00:00
            "Corrales, USA",                                  // 112 -07:00
            "Cotonou, Benin",                                 // 113 +01:00
            "Council Bluffs, USA",                            // 114 -06:00
            "Coyah, Guinea",                                  // 115 +00:00
            "Cruzeiro do Sul, Brasilien",                     // 116 -05:00
            "Dakar, Senegal",                                 // 117 +00:00
            "Dalandsadgad, Mongolei",                         // 118 +08:00
            "Dallas, USA",                                    // 119 -06:00
            "Daly City, USA",                                 // 120 -08:00
            "Damiette, Ägypten",                              // 121 +02:00
            "Danmarkshavn, Grönland",                         // 122 +00:00
            "Daressalam, Tansania",                           // 123 +03:00
            "Darwin, Australien",                             // 124 +09:30
            "Davis, Antarktis",                               // 125 +07:00
            "Davis, USA",                                     // 126 -08:00
            "Dawson Creek, Kanada",                           // 127 -07:00
            "Del Rio, USA",                                   // 128 -06:00
            "Denver, USA",                                    // 129 -07:00
            "Detroit, USA",                                   // 130 -05:00
            "Dhaka, Bangladesch",                             // 131 +06:00
            "Diego Garcia, Britisches Territorium im Indischen Ozean", // 132 +06:00
            "Divo, Elfenbeinküste",                           // 133 +00:00
            "Dschibuti, Dschibuti",                           // 134 +03:00
            "Dodoma, Tansania",                               // 135 +03:00
            "Doha, Katar",                                    // 136 +03:00
            "Dolisie, Republik Kongo",                        // 137 +01:00
            "Douala, Kamerun",                                // 138 +01:00
            "Dubai, Vereinigte Arabische Emirate",            // 139 +04:00
            "Dublin, Irland",                                 // 140 +00:00
            "Dungog, Australien",                             // 141 +10:00
            "Duschanbe, Tadschikistan",                       // 142 +05:00
            "Easton, USA",                                    // 143 -05:00
            "Edinburgh, Schottland",                          // 144 +00:00
            "Edmonton, Kanada",                               // 145 -07:00
            "Efate, Vanuatu",                                 // 146 +11:00
            "Eirunepé, Brasilien",                            // 147 -05:00
            "El Paso, USA",                                   // 148 -07:00
            "Escaldes-Engordany, Andorra",                    // 149 +01:00
            "Eucla, Australien",                              // 150 +08:45
            "Fakaofo, Tokelau",                               // 151 +13:00
            "Feira de Santana, Brasilien",                    // 152 -03:00
            "Florenz, Italien",                               // 153 +01:00
            "Fort Smith, Kanada",                             // 154 -07:00
            "Fort-de-France, Martinique",                     // 155 -04:00
            "Fortaleza, Brasilien",                           // 156 -03:00
            "Fortuna, USA",                                   // 157 -08:00
            "Frankfurt am Main, Deutschland",                 // 158 +01:00
            "Freetown, Sierra Leone",                         // 159 +00:00
            "Fresno, USA",                                    // 160 -08:00
            "Funchal, Portugal",                              // 161 +00:00
            "Gaborone, Botswana",                             // 162 +02:00
            "Galveston, USA",                                 // 163 -06:00
            "Garowe, Somalia",                                // 164 +03:00
            "Danzig, Polen",                                  // 165 +01:00
            "Genf, Schweiz",                                  // 166 +01:00
            "George Town, Kaimaninseln",                      // 167 -05:00
            "Georgetown, Guyana",                             // 168 -04:00
            "Gibraltar, Gibraltar",                           // 169 +01:00
            "Glace Bay, Kanada",                              // 170 -04:00
            "Göteborg, Schweden",                             // 171 +01:00
            "Granada, Nicaragua",                             // 172 -06:00
            "Grytviken, Südgeorgien",                         // 173 -02:00
            "Guatemala-Stadt, Guatemala",                     // 174 -06:00
            "Gunnedah, Australien",                           // 175 +10:00
            "Gurnee, USA",                                    // 176 -06:00
            "Guthrie, USA",                                   // 177 -06:00
            "Hagerstown, USA",                                // 178 -05:00
            "Halifax, Kanada",                                // 179 -04:00
            "Hamilton, Bermuda",                              // 180 -04:00
            "Hammamet, Tunesien",                             // 181 +01:00
            "Hampton, USA",                                   // 182 -05:00
            "Hanoi, Vietnam",                                 // 183 +07:00
            "Happy Valley-Goose Bay, Kanada",                 // 184 -04:00
            "Harare, Simbabwe",                               // 185 +02:00
            "Harbin, China",                                  // 186 +08:00
            "Havanna, Kuba",                                  // 187 -05:00
            "Hawaiian Gardens, USA",                          // 188 -08:00
            "Hawalli, Kuwait",                                // 189 +03:00
            "Hefei, China",                                   // 190 +08:00
            "Helsinki, Finnland",                             // 191 +02:00
            "Heraklion, Griechenland",                        // 192 +02:00
            "Hermosillo, Mexiko",                             // 193 -07:00
            "Ho-Chi-Minh-Stadt, Vietnam",                     // 194 +07:00
            "Hobart, Australien",                             // 195 +10:00
            "Hongkong, China",                                // 196 +08:00
            "Honiara, Salomonen",                             // 197 +11:00
            "Honolulu, USA",                                  // 198 -10:00
            "Houston, USA",                                   // 199 -06:00
            "Huế, Vietnam",                                   // 200 +07:00
            "Indianapolis, USA",                              // 201 -05:00
            "Inuvik, Kanada",                                 // 202 -07:00
            "Iqaluit, Kanada",                                // 203 -05:00
            "Ise, Japan",                                     // 204 +09:00
            "Islamabad, Pakistan",                            // 205 +05:00
            "Istanbul, Türkei",                               // 206 +03:00
            "Jajce, Bosnien und Herzegowina",                 // 207 +01:00
            "Jakarta, Indonesien",                            // 208 +07:00
            "Jamestown, St. Helena",                          // 209 +00:00
            "Jayapura, Indonesien",                           // 210 +09:00
            "Dschidda, Saudi-Arabien",                        // 211 +03:00
            "Jerusalem, Israel",                              // 212 +02:00
            "Jinja, Uganda",                                  // 213 +03:00
            "Juneau, USA",                                    // 214 -09:00
            "Kabul, Afghanistan",                             // 215 +04:30
            "Kaliningrad, Russland",                          // 216 +02:00
            "Kampala, Uganda",                                // 217 +03:00
            "Kanton, Kiribati",                               // 218 +13:00
            "Karatschi, Pakistan",                            // 219 +05:00
            "Karratha, Australien",                           // 220 +08:00
            "Kathmandu, Nepal",                               // 221 +05:45
            "Kasan, Russland",                                // 222 +03:00
            "Khartum, Sudan",                                 // 223 +02:00
            "Kigali, Ruanda",                                 // 224 +02:00
            "Kingston, Jamaika",                              // 225 -05:00
            "Kingston, Norfolkinsel",                         // 226 +11:00
            "Kingstown, St. Vincent und die Grenadinen",      // 227 -04:00
            "Kinshasa, Demokratische Republik Kongo",         // 228 +01:00
            "Kiritimati, Kiribati",                           // 229 +14:00
            "Kirksville, USA",                                // 230 -06:00
            "Kokomo, USA",                                    // 231 -05:00
            "Kalkutta, Indien",                               // 232 +05:30
            "Koror, Palau",                                   // 233 +09:00
            "Korsakow, Russland",                             // 234 +11:00
            "Krakau, Polen",                                  // 235 +01:00
            "Kralendijk, Bonaire",                            // 236 -04:00
            "Krasnojarsk, Russland",                          // 237 +07:00
            "Kuala Lumpur, Malaysia",                         // 238 +08:00
            "Kuching, Malaysia",                              // 239 +08:00
            "Kuwait-Stadt, Kuwait",                           // 240 +03:00
            "Kwajalein, Marshallinseln",                      // 241 +12:00
            "Kysyl-Kija, Kirgisistan",                        // 242 +06:00
            "La Paz, Bolivien",                               // 243 -04:00
            "La Rioja, Argentinien",                          // 244 -03:00
            "Lagos, Nigeria",                                 // 245 +01:00
            "Las Vegas, USA",                                 // 246 -08:00
            "León, Nicaragua",                                // 247 -06:00
            "Leonora, Australien",                            // 248 +08:00
            "Libreville, Gabun",                              // 249 +01:00
            "Lima, Peru",                                     // 250 -05:00
            "Lismore, Australien",                            // 251 +10:00
            "Liverpool, England",                             // 252 +00:00
            "Livingston, Guatemala",                          // 253 -06:00
            "Ljubljana, Slowenien",                           // 254 +01:00
            "Lomé, Togo",                                     // 255 +00:00
            "London, England",                                // 256 +00:00
            "Longyearbyen, Norwegen",                         // 257 +01:00
            "Lord-Howe-Insel, Australien",                    // 258 +10:30
            "Los Altos, USA",                                 // 259 -08:00
            "Los Angeles, USA",                               // 260 -08:00
            "Los Banos, USA",                                 // 261 -08:00
            "Louisville, USA",                                // 262 -05:00
            "Lulu Island, Vereinigte Arabische Emirate",      // 263 +04:00
            "Lund, Schweden",                                 // 264 +01:00
            "Lusaka, Sambia",                                 // 265 +02:00
            "Lusambo, Demokratische Republik Kongo",          // 266 +02:00
            "Luxemburg, Luxemburg",                           // 267 +01:00
            "Lyon, Frankreich",                               // 268 +01:00
            "Macau, China",                                   // 269 +08:00
            "Maceió, Brasilien",                              // 270 -03:00
            "Madang, Papua-Neuguinea",                        // 271 +10:00
            "Madison, USA",                                   // 272 -06:00
            "Mafeteng, Lesotho",                              // 273 +02:00
            "Magadan, Russland",                              // 274 +11:00
            "Majuro, Marshallinseln",                         // 275 +12:00
            "Makassar, Indonesien",                           // 276 +08:00
            "Malabo, Äquatorialguinea",                       // 277 +01:00
            "Malé, Malediven",                                // 278 +05:00
            "Malmö, Schweden",                                // 279 +01:00
            "Mamoudzou, Mayotte",                             // 280 +03:00
            "Managua, Nicaragua",                             // 281 -06:00
            "Manama, Bahrain",                                // 282 +03:00
            "Manaus, Brasilien",                              // 283 -04:00
            "Manila, Philippinen",                            // 284 +08:00
            "Maputo, Mosambik",                               // 285 +02:00
            "Marblehead, USA",                                // 286 -05:00
            "Marib, Jemen",                                   // 287 +03:00
            "Marigot, Saint-Martin",                          // 288 -04:00
            "Marlborough, England",                           // 289 +00:00
            "Marseille, Frankreich",                          // 290 +01:00
            "Maseru, Lesotho",                                // 291 +02:00
            "Mata-Utu, Wallis und Futuna",                    // 292 +12:00
            "Matamoros, Mexiko",                              // 293 -06:00
            "Mawson, Antarktis",                              // 294 +05:00
            "Mazatenango, Guatemala",                         // 295 -06:00
            "Mbabane, Eswatini",                              // 296 +02:00
            "McMurdo-Station, Antarktis",                     // 297 +12:00
            "Mekka, Saudi-Arabien",                           // 298 +03:00
            "Melbourne, Australien",                          // 299 +10:00
            "Memphis, USA",                                   // 300 -06:00
            "Mendoza, Argentinien",                           // 301 -03:00
            "Merced, USA",                                    // 302 -08:00
            "Mérida, Mexiko",                                 // 303 -06:00
            "Merriam, USA",                                   // 304 -06:00
            "Merzouga, Marokko",                              // 305 +01:00
            "Metlakatla, USA",                                // 306 -09:00
            "Mexicali, Mexiko",                               // 307 -08:00
            "Mexiko-Stadt, Mexiko",                           // 308 -06:00
            "Miami, USA",                                     // 309 -05:00
            "Mailand, Italien",                               // 310 +01:00
            "Milwaukee, USA",                                 // 311 -06:00
            "Minatitlán, Mexiko",                             // 312 -06:00
            "Minneapolis, USA",                               // 313 -06:00
            "Minsk, Belarus",                                 // 314 +03:00
            "Mogadischu, Somalia",                            // 315 +03:00
            "Monaco, Monaco",                                 // 316 +01:00
            "Moncton, Kanada",                                // 317 -04:00
            "Monrovia, Liberia",                              // 318 +00:00
            "Monterey, USA",                                  // 319 -08:00
            "Monterrey, Mexiko",                              // 320 -06:00
            "Montevideo, Uruguay",                            // 321 -03:00
            "Montreal, Kanada",                               // 322 -05:00
            "Monze, Sambia",                                  // 323 +02:00
            "Morgantown, USA",                                // 324 -05:00
            "Moroni, Komoren",                                // 325 +03:00
            "Moskau, Russland",                               // 326 +03:00
            "Mountain View, USA",                             // 327 -08:00
            "Mumbai, Indien",                                 // 328 +05:30
            "München, Deutschland",                           // 329 +01:00
            "Maskat, Oman",                                   // 330 +04:00
            "Nairobi, Kenia",                                 // 331 +03:00
            "Nalaich, Mongolei",                              // 332 +08:00
            "Nanaimo, Kanada",                                // 333 -08:00
            "Neapel, Italien",                                // 334 +01:00
            "Nashville, USA",                                 // 335 -06:00
            "Nassau, Bahamas",                                // 336 -05:00
            "Natitingou, Benin",                              // 337 +01:00
            "Nausori, Fidschi",                               // 338 +12:00
            "Neum, Bosnien und Herzegowina",                  // 339 +01:00
            "Neu-Delhi, Indien",                              // 340 +05:30
            "New Orleans, USA",                               // 341 -06:00
            "New Ulm, USA",                                   // 342 -06:00
            "New York, USA",                                  // 343 -05:00
            "Niamey, Niger",                                  // 344 +01:00
            "Nikosia, Zypern",                                // 345 +02:00
            "Norfolk, USA",                                   // 346 -05:00
            "North Pole, USA",                                // 347 -09:00
            "Nouakchott, Mauretanien",                        // 348 +00:00
            "Nouméa, Neukaledonien",                          // 349 +11:00
            "Novato, USA",                                    // 350 -08:00
            "Nowosibirsk, Russland",                          // 351 +07:00
            "Nuku'alofa, Tonga",                              // 352 +13:00
            "Oberá, Argentinien",                             // 353 -03:00
            "Oceanside, USA",                                 // 354 -08:00
            "Ocosingo, Mexiko",                               // 355 -06:00
            "Ogden, USA",                                     // 356 -07:00
            "Oklahoma City, USA",                             // 357 -06:00
            "Omaha, USA",                                     // 358 -06:00
            "Omsk, Russland",                                 // 359 +06:00
            "Oral, Kasachstan",                               // 360 +05:00
            "Oranjestad, Aruba",                              // 361 -04:00
            "Osaka, Japan",                                   // 362 +09:00
            "Oslo, Norwegen",                                 // 363 +01:00
            "Ottawa, Kanada",                                 // 364 -05:00
            "Ouagadougou, Burkina Faso",                      // 365 +00:00
            "Oxnard, USA",                                    // 366 -08:00
            "Pago Pago, Amerikanisch-Samoa",                  // 367 -11:00
            "Parakou, Benin",                                 // 368 +01:00
            "Parintins, Brasilien",                           // 369 -04:00
            "Pasadena, USA",                                  // 370 -08:00
            "Pawlodar, Kasachstan",                           // 371 +05:00
            "Pawtucket, USA",                                 // 372 -05:00
            "Paysandú, Uruguay",                              // 373 -03:00
            "Peja, Kosovo",                                   // 374 +01:00
            "Perm, Russland",                                 // 375 +05:00
            "Perth, Australien",                              // 376 +08:00
            "Petaluma, USA",                                  // 377 -08:00
            "Pétion-Ville, Haiti",                            // 378 -05:00
            "Petropawlowsk-Kamtschatski, Russland",           // 379 +12:00
            "Philadelphia, USA",                              // 380 -05:00
            "Phnom Penh, Kambodscha",                         // 381 +07:00
            "Pie Town, USA",                                  // 382 -07:00
            "Pittsburgh, USA",                                // 383 -05:00
            "Placentia, USA",                                 // 384 -08:00
            "Plymouth, Montserrat",                           // 385 -04:00
            "Podgorica, Montenegro",                          // 386 +01:00
            "Poindimié, Neukaledonien",                       // 387 +11:00
            "Ponta Delgada, Portugal",                        // 388 -01:00
            "Pontianak, Indonesien",                          // 389 +07:00
            "Port Louis, Mauritius",                          // 390 +04:00
            "Port Moresby, Papua-Neuguinea",                  // 391 +10:00
            "Port-au-Prince, Haiti",                          // 392 -05:00
            "Port-aux-Français, Französische Süd- und Antarktisgebiete", // 393 +05:00
            "Portland, USA",                                  // 394 -08:00
            "Porto Velho, Brasilien",                         // 395 -04:00
            "Porto-Novo, Benin",                              // 396 +01:00
            "Prag, Tschechien",                               // 397 +01:00
            "Praia, Kap Verde",                               // 398 -01:00
            "Pristina, Kosovo",                               // 399 +01:00
            "Puerto Ayora, Ecuador",                          // 400 -06:00
            "Puerto Baquerizo Moreno, Ecuador",               // 401 -06:00
            "Pjöngjang, Nordkorea",                           // 402 +08:30
            "Qingdao, China",                                 // 403 +08:00
            "Québec, Kanada",                                 // 404 -05:00
            "Quetzaltenango, Guatemala",                      // 405 -06:00
            "Quibdó, Kolumbien",                              // 406 -05:00
            "Quinhamel, Guinea-Bissau",                       // 407 +00:00
            "Racine, USA",                                    // 408 -06:00
            "Ramree, Myanmar",                                // 409 +06:30
            "Rankin Inlet, Kanada",                           // 410 -06:00
            "Rarotonga, Cookinseln",                          // 411 -10:00
            "Recife, Brasilien",                              // 412 -03:00
            "Redding, USA",                                   // 413 -08:00
            "Regina, Kanada",                                 // 414 -06:00
            "Resolute, Kanada",                               // 415 -06:00
            "Reykjavík, Island",                              // 416 +00:00
            "Riga, Lettland",                                 // 417 +02:00
            "Rikitea, Französisch-Polynesien",                // 418 -09:00
            "Ringwood, England",                              // 419 +00:00
            "Rio Branco, Brasilien",                          // 420 -05:00
            "Rio de Janeiro, Brasilien",                      // 421 -03:00
            "Riad, Saudi-Arabien",                            // 422 +03:00
            "Road Town, Britische Jungferninseln",            // 423 -04:00
            "Rom, Italien",                                   // 424 +01:00
            "Roseau, Dominica",                               // 425 -04:00
            "Rothera, Antarktis",                             // 426 -03:00
            "Saint-Louis, Senegal",                           // 427 +00:00
            "Saint-Pierre, Réunion",                          // 428 +04:00
            "Saint-Pierre, Saint-Pierre und Miquelon",        // 429 -03:00
            "Saipan, Nördliche Marianen",                     // 430 +10:00
            "Salida, USA",                                    // 431 -07:00
            "Salihli, Türkei",                                // 432 +03:00
            "Salmiya, Kuwait",                                // 433 +03:00
            "Salo, Finnland",                                 // 434 +02:00
            "Samara, Russland",                               // 435 +04:00
            "Samarkand, Usbekistan",                          // 436 +05:00
            "San Antonio, USA",                               // 437 -06:00
            "San Bernardino, USA",                            // 438 -08:00
            "San Bruno, USA",                                 // 439 -08:00
            "San Diego, USA",                                 // 440 -08:00
            "San Felipe, Mexiko",                             // 441 -08:00
            "San Francisco, USA",                             // 442 -08:00
            "San José, Costa Rica",                           // 443 -06:00
            "San Juan de los Morros, Venezuela",              // 444 -04:00
            "San Juan, Puerto Rico",                          // 445 -04:00
            "San Luis Obispo, USA",                           // 446 -08:00
            "San Luis Potosí, Mexiko",                        // 447 -06:00
            "San Marcos, USA",                                // 448 -06:00
            "San Marino, San Marino",                         // 449 +01:00
            "San Martin, USA",                                // 450 -08:00
            "San Mateo, USA",                                 // 451 -08:00
            "San Miguel, USA",                                // 452 -08:00
            "San Pablo, USA",                                 // 453 -08:00
            "San Pedro Sula, Honduras",                       // 454 -06:00
            "San Salvador de Jujuy, Argentinien",             // 455 -03:00
            "Sanaa, Jemen",                                   // 456 +03:00
            "Santa Ana, USA",                                 // 457 -08:00
            "Santa Barbara, USA",                             // 458 -08:00
            "Santa Cruz de la Sierra, Bolivien",              // 459 -04:00
            "Santa Fe, Argentinien",                          // 460 -03:00
            "Santiago de Chile, Chile",                       // 461 -04:00
            "Santo Domingo, Dominikanische Republik",         // 462 -04:00
            "São Paulo, Brasilien",                           // 463 -03:00
            "São Tomé, São Tomé und Príncipe",                // 464 +00:00
            "Sarajevo, Bosnien und Herzegowina",              // 465 +01:00
            "Saskatoon, Kanada",                              // 466 -06:00
            "Seattle, USA",                                   // 467 -08:00
            "Seoul, Südkorea",                                // 468 +09:00
            "Seria, Brunei",                                  // 469 +08:00
            "Shanghai, China",                                // 470 +08:00
            "Shenzhen, China",                                // 471 +08:00
            "Sheridan, USA",                                  // 472 -07:00
            "Singapur, Singapur",                             // 473 +08:00
            "Sioux City, USA",                                // 474 -06:00
            "Sitka, USA",                                     // 475 -09:00
            "Skopje, Nordmazedonien",                         // 476 +01:00
            "Sofia, Bulgarien",                               // 477 +02:00
            "Spearfish, USA",                                 // 478 -07:00
            "St. Helier, Jersey",                             // 479 +00:00
            "St. Anthony, Kanada",                            // 480 -03:30
            "St. John's, Kanada",                             // 481 -03:30
            "St. Louis, USA",                                 // 482 -06:00
            "Stawropol, Russland",                            // 483 +03:00
            "Stellarton, Kanada",                             // 484 -04:00
            "Stockholm, Schweden",                            // 485 +01:00
            "Stockton, USA",                                  // 486 -08:00
            "Stratford, Neuseeland",                          // 487 +12:00
            "Sturgis, USA",                                   // 488 -07:00
            "Sydney, Australien",                             // 489 +10:00
            "Syowa, Antarktis",                               // 490 +03:00
            "Taiarapu-Est, Französisch-Polynesien",           // 491 -10:00
            "Taiohae, Französisch-Polynesien",                // 492 -09:30
            "Taipeh, Taiwan",                                 // 493 +08:00
            "Tallinn, Estland",                               // 494 +02:00
            "Tarawa, Kiribati",                               // 495 +12:00
            "Taschkent, Usbekistan",                          // 496 +05:00
            "Tiflis, Georgien",                               // 497 +04:00
            "Tegucigalpa, Honduras",                          // 498 -06:00
            "Teheran, Iran",                                  // 499 +03:30
            "Teseney, Eritrea",                               // 500 +03:00
            "Texarkana, USA",                                 // 501 -06:00
            "Thakhek, Laos",                                  // 502 +07:00
            "The Valley, Anguilla",                           // 503 -04:00
            "Thessaloniki, Griechenland",                     // 504 +02:00
            "Thimphu, Bhutan",                                // 505 +06:00
            "Tianguá, Brasilien",                             // 506 -03:00
            "Ticonderoga, USA",                               // 507 -05:00
            "Tieling, China",                                 // 508 +08:00
            "Tijuana, Mexiko",                                // 509 -08:00
            "Tirana, Albanien",                               // 510 +01:00
            "Tokio, Japan",                                   // 511 +09:00
            "Toluca, Mexiko",                                 // 512 -06:00
            "Toronto, Kanada",                                // 513 -05:00
            "Torreón, Mexiko",                                // 514 -06:00
            "Toulouse, Frankreich",                           // 515 +01:00
            "Triesen, Liechtenstein",                         // 516 +01:00
            "Tripolis, Libyen",                               // 517 +02:00
            "Tubarão, Brasilien",                             // 518 -03:00
            "Tunis, Tunesien",                                // 519 +01:00
            "Turin, Italien",                                 // 520 +01:00
            "Tutong, Brunei",                                 // 521 +08:00
            "Tjukalinsk, Russland",                           // 522 +06:00
            "Uberlândia, Brasilien",                          // 523 -03:00
            "Uíge, Angola",                                   // 524 +01:00
            "Ukiah, USA",                                     // 525 -08:00
            "Ulcinj, Montenegro",                             // 526 +01:00
            "Vacaville, USA",                                 // 527 -08:00
            "Vaduz, Liechtenstein",                           // 528 +01:00
            "Valencia, Spanien",                              // 529 +01:00
            "Valledupar, Kolumbien",                          // 530 -05:00
            "Wanino, Russland",                               // 531 +10:00
            "Wien, Österreich",                               // 532 +01:00
            "Vientiane, Laos",                                // 533 +07:00
            "Vilnius, Litauen",                               // 534 +02:00
            "Vineland, USA",                                  // 535 -05:00
            "Wladiwostok, Russland",                          // 536 +10:00
            "Wolgograd, Russland",                            // 537 +03:00
            "Wostok, Antarktis",                              // 538 +06:00
            "Waitangi, Neuseeland",                           // 539 +12:45
            "Walla Walla, USA",                               // 540 -08:00
            "Warschau, Polen",                                // 541 +01:00
            "Washington D.C., USA",                           // 542 -05:00
            "Wellington, Neuseeland",                         // 543 +12:00
            "Whistler, Kanada",                               // 544 -08:00
            "Willemstad, Curaçao",                            // 545 -04:00
            "Winnipeg, Kanada",                               // 546 -06:00
            "Breslau, Polen",                                 // 547 +01:00
            "Xalapa, Mexiko",                                 // 548 -06:00
            "Yakutat, USA",                                   // 549 -09:00
            "Jakutsk, Russland",                              // 550 +09:00
            "Yamoussoukro, Elfenbeinküste",                   // 551 +00:00
            "Yangon, Myanmar",                                // 552 +06:30
            "Yaoundé, Kamerun",                               // 553 +01:00
            "Jekaterinburg, Russland",                        // 554 +05:00
            "Yellowknife, Kanada",                            // 555 -07:00
            "Jerewan, Armenien",                              // 556 +04:00
            "Juschno-Sachalinsk, Russland",                   // 557 +11:00
            "Zagreb, Kroatien",                               // 558 +01:00
            "Zürich, Schweiz"                                 // 559 +01:00
    };
}
